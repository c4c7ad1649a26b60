/*
 * Picks which close-confirmation banner the dialog shows. loadData first sets the promo area's
 * visibility from the banner already held in AppData, then runs CloseConfirmApi. Its cached, error
 * and response callbacks all re-read AppData and, if the view is still attached and banners exist,
 * pass one banner to the view. With several banners the choice is random but avoids the index
 * saved in UserData from the previous pick, and the new index is saved back.
 */
package id.co.quasalix.mainpage.home.closeconfirm;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;

import java.util.List;
import java.util.Random;

public class CloseConfirmPresenter extends BasePresenter<ICloseConfirmContract.ICloseConfirmView> implements ICloseConfirmContract.ICloseConfirmPresenter {

    CloseConfirmPresenter(ICloseConfirmContract.ICloseConfirmView view, Context context) {
        super(view, context);
    }

    @Override
    public void loadData(boolean reload) {
        if (!isAttached())
            return;

        CloseConfirmBanner ps = AppData.getInstance(context).getCloseConfirmBanner();
        // Empty means no cached object, a null list or a list of size zero.
        boolean isEmpty = ps == null || ps.banner == null || ps.banner.size() == 0;
        view.initVisibility(isEmpty);

        // Error and response both fall through to the cached path, because
        // CloseConfirmApi.onResponse has already written any new banner into AppData.
        new CloseConfirmApi(context, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi listener) {
                CloseConfirmBanner ps = AppData.getInstance(context).getCloseConfirmBanner();
                boolean isEmpty = ps == null || ps.banner == null || ps.banner.size() == 0;

                // The request can finish after the dialog has closed, so the view is touched only
                // while still attached.
                if (!isAttached())
                    return;

                view.initVisibility(isEmpty);

                if (isEmpty)
                    return;

                doDrawData(ps);
            }

            @Override
            public void apiListenerOnError(BaseApi listener, String reason) {
                apiListenerOnCached(listener);
            }

            @Override
            public void apiListenerOnResponse(BaseApi listener, ApiResponse apiResponse) {
                apiListenerOnCached(listener);
            }
        }).execute();
    }

    @Override
    public void track(String promoTitle) {
        HGoogleAnalyticWrapperSingleton.getInstance(context).sendClickEvent("Click_PromoCloseApp", promoTitle);
    }

    private void doDrawData(CloseConfirmBanner ps) {
        List<BannerItem> data = ps.banner;
        // get random index
        int index = 0;
        // With a single banner the index stays 0 and UserData is left as it is.
        if (data.size() > 1) {
            Random randomGenerator = new Random();
            UserData userData = AppData.getInstance(context).getUserData();
            if (userData == null) {
                userData = new UserData();
            }

            boolean found = false;
            // Up to 100 draws; e.g. with 3 banners and a saved index 1, a draw of 1 is rejected
            // and a draw of 2 is accepted and saved.
            for(int i = 0; i < 100; i++) {
                index = randomGenerator.nextInt(data.size());
                if (userData.closePromoIndex == index) {
                    continue;
                } else {
                    userData.closePromoIndex = index;
                    AppData.getInstance(context).setUserData(userData);
                    found = true;
                    break;
                }
            }

            // no different index found, fall back to the first one
            if (!found) {
                // All draws hit the saved index, so the first banner is used and the saved index
                // is not updated.
                index = 0;
            }

            // validate index
            if (index >= data.size()) {
                index = data.size() - 1;
            }
        }

        BannerItem promo = data.get(index);
        // A null entry draws nothing, though the promo area was already made visible.
        if (promo == null)
            return;

        // The dialog's drawData reads only the banner item, so the other arguments are fixed.
        view.drawData(promo, false, 0, 0);
    }
}
