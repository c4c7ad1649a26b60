/*
 * Adds a promo banner to the shared confirm dialog. When the dialog shows, it attaches itself to a
 * CloseConfirmPresenter and asks it to load data. It detaches again when the dialog is cancelled
 * or dismissed. The presenter calls initVisibility to hide or show the promo area and drawData
 * with one chosen banner. That banner is shown at a 3:2 ratio and opens its link in a web view
 * when tapped.
 */
package id.co.quasalix.mainpage.home.closeconfirm;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.view.dialog.ConfirmDialog;
import id.co.quasalix.view.dialog.ConfirmDialogInterface;
import id.co.quasalix.webview.WebViewActivity;

public class CloseConfirmDialog extends ConfirmDialog implements ICloseConfirmContract.ICloseConfirmView {

    private ICloseConfirmContract.ICloseConfirmPresenter presenter;

    public CloseConfirmDialog(Context context, ConfirmDialogInterface confirmDialogInterface) {
        super(context, confirmDialogInterface);
        presenter = new CloseConfirmPresenter(this, context);
    }

    @Override
    public void show(int contentRedId, int negativeButtonRedId, int positiveButtonRedId, boolean showCloseBtn) {
        super.show(contentRedId, negativeButtonRedId, positiveButtonRedId, showCloseBtn);
        // Both cancel and dismiss detach the presenter, so it is released however the dialog
        // closes.
        dialog.setOnCancelListener(dialogInterface -> onDetachView());
        dialog.setOnDismissListener(dialogInterface -> onDetachView());
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Attaching must come first, because the presenter's loadData returns at once when no view
        // is attached.
        onAttachView();
        presenter.loadData(false);
    }

    @Override
    public void drawData(BannerItem data, boolean reload, int total, int page) {
        String promoImage = CUtil.convertToString(data.imageLarge);
        String promoUrl = CUtil.convertToString(data.linkForLarge);
        String promoTitle = CUtil.convertToString(data.text);

        GlideImageView promo = (GlideImageView) dialog.findViewById(R.id.finPromo);
        promo.setImageUrl(promoImage);
        // A tap opens the banner link, sends a click event with the banner text, then dismisses
        // the dialog, which also detaches the presenter.
        promo.setOnClickListener(v -> {
            WebViewActivity.open(context, promoUrl, promoTitle);
            presenter.track(promoTitle);
            dialog.dismiss();
        });

        // Posted so it runs after layout, when the width is known; the height becomes two thirds
        // of it, e.g. width 600 gives height 400.
        promo.post(() -> {
            int w = promo.getWidth();
            int h = w * 2 / 3;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) promo.getLayoutParams();
            lp.height = h;
            promo.setLayoutParams(lp);
        });
    }

    @Override
    public void onAttachView() {
        presenter.onAttach(this);
    }

    @Override
    public void onLoadingData() {

    }

    @Override
    public void onLoadDataFailed(String error) {

    }

    @Override
    public void onDetachView() {
        presenter.onDetach();
    }

    @Override
    public void initVisibility(boolean isEmpty) {
        // The promo area is hidden when the presenter found no banners, leaving only the plain
        // confirmation content.
        dialog.findViewById(R.id.llPromo).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
