/*
 * Pairs the home view and presenter on top of the base data contract. The view adds delayed
 * reloads, a loaded signal and per-position section updates, and the presenter adds initData for
 * the first display.
 */
package id.co.quasalix.mainpage.home;

import id.co.quasalix.base.mvp.IBaseDataPresenter;
import id.co.quasalix.base.mvp.IBaseDataView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomeCache;

public interface IHomeContract {
    interface IHomeView extends IBaseDataView<HomeCache> {
        void onTryReload();
        void onLoaded();
        /**
         * pos is the index of a child that is already drawn; data may be null.
         */
        void onUpdateView(int pos, BaseHomeData data);
    }

    interface IHomePresenter extends IBaseDataPresenter<IHomeView> {
        void initData();
    }
}
