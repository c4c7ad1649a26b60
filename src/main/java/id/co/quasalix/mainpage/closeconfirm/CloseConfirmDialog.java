/*
 * Adds a promo banner to the confirmation dialog. On show it reads the banners cached in AppData.
 * If there are none, it hides the promo area and fetches them through CloseConfirmApi, revealing
 * and filling the area when data arrives. show picks a random banner that differs from the one
 * recorded last time in UserData, loads its large image at a 3:2 ratio, and on a tap opens the
 * banner's link in a web view, logs an analytics click and dismisses the dialog.
 */
package id.co.quasalix.mainpage.closeconfirm;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.view.dialog.ConfirmDialog;
import id.co.quasalix.view.dialog.ConfirmDialogInterface;
import id.co.quasalix.webview.WebViewActivity;
import id.co.quasalix.mainpage.home.closeconfirm.CloseConfirmBanner;

import java.util.List;
import java.util.Random;

public class CloseConfirmDialog extends ConfirmDialog {
    public CloseConfirmDialog(Context context, ConfirmDialogInterface callback) {
        super(context, callback);
    }

    @Override
    public void onShow(DialogInterface dlg) {
        super.onShow(dlg);

        CloseConfirmBanner closeConfirmBanner = AppData.getInstance(context).getCloseConfirmBanner();
        boolean isEmpty = closeConfirmBanner == null || closeConfirmBanner.banner == null || closeConfirmBanner.banner.size() == 0;
        dialog.findViewById(R.id.llPromo).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if( isEmpty){
            // Errors are ignored, so the promo area stays hidden. Both success callbacks re-read
            // AppData instead of using the passed result, relying on CloseConfirmApi having stored
            // the docs there.
            new CloseConfirmApi(context, new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi obj, String s) {

                }

                @Override
                public void apiListenerOnCached(BaseApi obj) {
                    CloseConfirmBanner closeConfirmBanner = AppData.getInstance(context).getCloseConfirmBanner();
                    boolean isEmpty = closeConfirmBanner == null || closeConfirmBanner.banner == null || closeConfirmBanner.banner.size() == 0;
                    dialog.findViewById(R.id.llPromo).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    if( ! isEmpty){
                        show(closeConfirmBanner.banner);
                    }
                }

                @Override
                public void apiListenerOnResponse(BaseApi obj, ApiResponse res) {
                    apiListenerOnCached(obj);
                }
            }).execute(true);
        } else{
            show(closeConfirmBanner.banner);
        }
    }
    /**
     * banners must be non-empty, which both callers check. With a single banner, index stays 0 and
     * UserData is left untouched.
     */
    private void show(List<BannerItem> banners){
        int index = 0;

        // pick a banner different from the one shown last time
        if( banners.size() > 1){
            Random rand = new Random();
            UserData userData = AppData.getInstance(context).getUserData();
            // When no UserData is saved, a fresh object is used and saved with the new index.
            if( userData == null) userData = new UserData();
            // Up to 100 random draws are made, and the first draw that differs from
            // closePromoIndex is used and saved. For example, with 3 banners and a last index of
            // 1, the draws 1, 1, 2 give index 2. If every draw repeats the last index, index stays
            // 0.
            for( int i = 0; i < 100; i++){
                int nextIndex = rand.nextInt(banners.size());
                if( userData.closePromoIndex != nextIndex){
                    index = nextIndex;
                    userData.closePromoIndex = index;
                    AppData.getInstance(context).setUserData(userData);
                    break;
                }
            }
            if( index >= banners.size()) index = banners.size() - 1;
        }

        final BannerItem promo = banners.get(index);
        // A null entry in the list leaves the promo area empty.
        if( promo != null){
            final String img = CUtil.convertToString(promo.imageLarge);
            final String link = CUtil.convertToString(promo.linkForLarge);
            final String title = CUtil.convertToString(promo.text);

            final GlideImageView finPromo = (GlideImageView)dialog.findViewById(R.id.finPromo);
            finPromo.setImageUrl(img);
            finPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.open(context, link, title);
                    HGoogleAnalyticWrapperSingleton.getInstance(context.getApplicationContext()).sendClickEvent("Click_PromoCloseApp", title);
                    dialog.dismiss();
                }
            });
            // The width is known only after layout, so this is posted. The height is two-thirds of
            // the width, so 600 pixels wide gives 400 tall. The cast requires finPromo's parent to
            // be a RelativeLayout.
            finPromo.post(new Runnable() {
                @Override
                public void run() {
                    int w = finPromo.getWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)finPromo.getLayoutParams();
                    layoutParams.height = w * 2/3;
                    finPromo.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
