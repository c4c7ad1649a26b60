/*
 * Defines the MVP contract for the main page. The presenter runs startup tasks such as version
 * checks, push registration, cache clearing and initial data loading, and reports results back
 * through the view callbacks.
 */
package id.co.quasalix.mainpage;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.cache.Banner;
import id.co.quasalix.mainpage.cache.Version;

public interface IMainPageContract {
    interface IMainPageView extends IBaseView {
        void onVersionDiff(Version version);
        void onGCMRegisterFailed();
        void onIntroBannerLoaded(Banner banner);
        void onShowWalkThrough();
    }

    interface IMainPagePresenter extends IBasePresenter<IMainPageView> {
        void emarsysLogin();
        void gcmRegister();
        void loadInbox();
        void checkVersion();
        void clearOldCache(String action);
        void setInitialData();
        void showWalkThrough();
        void trackLogged();
    }
}
