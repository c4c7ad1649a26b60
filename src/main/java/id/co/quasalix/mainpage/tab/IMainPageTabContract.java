/*
 * Pairs the tab-strip view with its presenter: the presenter receives home data and drives the
 * view through clear and one draw call per menu item.
 */
package id.co.quasalix.mainpage.tab;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.menu.HomeMenuItem;

import java.util.List;

public interface IMainPageTabContract {
    interface IMainPageTabView extends IBaseView {
        void draw(HomeMenuItem item, int index, int totalChild);
        void clear();
    }

    interface IMainPageTabPresenter extends IBasePresenter<IMainPageTabView> {
        void setData(List<BaseHomeData> list);
    }
}
