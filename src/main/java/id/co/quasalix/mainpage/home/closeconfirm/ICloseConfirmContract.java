/*
 * Pairs the close-confirmation dialog's view, which shows one BannerItem and toggles its promo
 * area, with a presenter that also records banner clicks.
 */
package id.co.quasalix.mainpage.home.closeconfirm;

import id.co.quasalix.base.mvp.IBaseDataPresenter;
import id.co.quasalix.base.mvp.IBaseDataView;
import id.co.quasalix.cache.BannerItem;

public interface ICloseConfirmContract {
    interface ICloseConfirmView extends IBaseDataView<BannerItem> {
        void initVisibility(boolean isEmpty);
    }

    interface ICloseConfirmPresenter extends IBaseDataPresenter<ICloseConfirmView> {
        void track(String promoTitle);
    }
}
