/*
 * Pairs the footer presenter with its view: the presenter handles data and taps, and on the view
 * it calls drawData once per banner and deeplink with a resolved URL.
 */
package id.co.quasalix.mainpage.home.footer;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.cache.BannerItem;

import java.util.List;

public interface IFooterContract {

    interface IFooterPresenter extends IBasePresenter<IFooterView> {
        void setData(List<BannerItem> list);

        void openAgreement();

        void openReedem();

        void track(String name);

        void opeBlog();

        void openContactUs();
    }

    interface IFooterView extends IBaseView {
        void drawData(BannerItem bannerItem);

        void deeplink(String url);
    }
}
