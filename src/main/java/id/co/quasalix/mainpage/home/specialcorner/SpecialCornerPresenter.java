/*
 * Sends an analytics event for each special-corner banner tap; it holds no state beyond the view
 * and context given to BasePresenter.
 */
package id.co.quasalix.mainpage.home.specialcorner;

import android.content.Context;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;

public class SpecialCornerPresenter extends BasePresenter<ISpecialCornerContract.ISpecialCornerView>
        implements ISpecialCornerContract.ISpecialCornerPresenter {

    SpecialCornerPresenter(ISpecialCornerContract.ISpecialCornerView view, Context context) {
        super(view, context);
    }

    @Override
    public void track(BannerItem bannerItem) {
        // The action is the display name plus " Icon", so Games gives "Games Icon"; a null name
        // becomes "null Icon" through string concatenation.
        HGoogleAnalyticWrapperSingleton.getInstance(context).send(
                "Special Corner Main Page Mobile",
                bannerItem.displayName + " Icon",
                bannerItem.displayName,
                System.currentTimeMillis());
    }
}
