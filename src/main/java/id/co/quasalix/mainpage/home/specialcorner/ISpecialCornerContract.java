/*
 * Lets the special-corner list report banner taps to its presenter for tracking; the view side
 * adds nothing beyond IBaseView.
 */
package id.co.quasalix.mainpage.home.specialcorner;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.cache.BannerItem;

public interface ISpecialCornerContract {

    interface ISpecialCornerPresenter extends IBasePresenter<ISpecialCornerView> {
        void track(BannerItem bannerItem);
    }

    interface ISpecialCornerView extends IBaseView {
    }
}
