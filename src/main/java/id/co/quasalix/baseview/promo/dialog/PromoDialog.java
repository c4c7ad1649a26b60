/*
 * Shows a dialog listing banner images and passes the tapped banner to a callback. Callers
 * configure it with setData, setBarColor and setDialogType before show(), because show() reads
 * those fields when it builds a new binding and Dialog on each call. The body stays hidden until
 * the show listener sizes the window, swaps in the gray background and fills layoutPromo through
 * drawPromo. Dismissing clears those rows again. A tap dismisses first and then hands the banner
 * at the stored index to the callback.
 */
package id.co.quasalix.baseview.promo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class PromoDialog {
    private Context context;
    private View dlgcategory;
    private Dialog dialog;
    private View layoutPopupBody;
    private LinearLayout layoutPromo;
    private int width;
    /**
     * Pixel height given to every banner image; only setData sets it, so it is 0 until then.
     */
    private int height;
    private BillboardInterface callback;
    private List<BannerItem> banners;
    private String title;
    private ViewDataBinding viewDataBinding;
    private int barColor;
    private int theme = R.style.Theme_PromoDialog;

    /**
     * Row layout inflated per banner; it must hold a GlideImageView hnsiv_thumb whose layout
     * params are RelativeLayout params, since drawPromo casts them.
     */
    private int adapterResourceId;
    /**
     * Defaults to the billboard row layout and a fixed title with no banners, so calling show()
     * before setData draws no rows.
     */
    public PromoDialog(Context context, BillboardInterface callback, int width){
        this.context = context;
        this.callback = callback;
        this.width = width;
        this.adapterResourceId = R.layout.adapter_billboard_dialog_list;
        this.title = "All Main Billboard";
        this.banners = null;
    }

    public void setData(int adapterResourceId,List<BannerItem> banners,String title, int height){
        this.adapterResourceId = adapterResourceId;
        this.banners = banners;
        this.title = title;
        this.height = height;
    }

    public void setBarColor(int barColor){
        this.barColor = barColor;
    }

    /**
     * MOKADO selects the Mokado style; every other type falls back to the promo style.
     */
    public void setDialogType(PromoDialogType type){
        switch (type) {
            case MOKADO:
                theme = R.style.Theme_MokadoFullDialog;
                break;
            default:
                theme = R.style.Theme_PromoDialog;
                break;
        }
    }

    public void show(){
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_billboard_list, null, false);
        dialog = new Dialog(context,this.theme);
        dialog.setContentView(viewDataBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowAttr = window.getAttributes();
            // Pins the window to the top centre of the screen.
            windowAttr.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(windowAttr);
        }

        dlgcategory = dialog.findViewById(R.id.dlgcategory);
        // Starts transparent; onShow replaces it with the gray popup background.
        dlgcategory.setBackgroundResource(android.R.color.transparent);
        // binding variable ids for the title, the presenter and the bar color
        viewDataBinding.setVariable(22,title);
        viewDataBinding.setVariable(11,new PresenterDialog(dialog));
        viewDataBinding.setVariable(2,barColor);

        layoutPopupBody = dialog.findViewById(R.id.layoutPopupBody);
        // Hidden until onShow makes it visible and fills the banners.
        layoutPopupBody.setVisibility(View.GONE);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // layoutPromo is assigned only in onShow, so a dismiss before that has nothing to
                // clear.
                if (layoutPromo == null) {
                    return;
                }
                layoutPromo.removeAllViews();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                // The constructor width applies only when positive; height always wraps content.
                if (width > 0 && dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                dlgcategory.setBackgroundResource(R.drawable.img_popup_pan_gray_bg);
                layoutPopupBody.setVisibility(View.VISIBLE);
                layoutPromo = (LinearLayout) dlgcategory.findViewById(R.id.layoutPromo);
                drawPromo(banners);
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Dismisses on back and returns true to consume the key; other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });


        dialog.show();
    }

    /**
     * Rebuilds layoutPromo with one inflated row per banner, in list order; a null list returns
     * before the old rows are removed.
     */
    private void drawPromo(List<BannerItem> promoImages) {
        if (promoImages == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        layoutPromo.removeAllViews();
        for (int i = 0; i < promoImages.size(); i++) {
            final String imageUrl = CUtil.convertToString(promoImages.get(i).imageLarge);
            View pop = inflater.inflate(adapterResourceId, layoutPromo, false);
            GlideImageView imageView = (GlideImageView) pop.findViewById(R.id.hnsiv_thumb);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            imageView.setLayoutParams(params);
            // Stores the row position on the view so the shared click logic can read it back.
            imageView.setData(i);
            imageView.setImageUrl(imageUrl);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlideImageView imageView = (GlideImageView) v;
                    int index = ConvertUtil.toInt(imageView.getData());
                    // Dismiss runs before the checks, so any tap closes the dialog; with 3
                    // banners, index 3 fails the range check and the callback is skipped.
                    dialog.dismiss();
                    if (banners == null) {
                        return;
                    }
                    if ((index < 0) || (index >= banners.size())) {
                        return;
                    }
                    callback.show(banners.get(index));
                }
            });

            layoutPromo.addView(pop);
        }
    }
}
