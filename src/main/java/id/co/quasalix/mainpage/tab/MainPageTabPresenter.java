/*
 * Finds the first HomeMenuData in the home list and redraws the view's tabs only when their
 * display names differ from the set drawn last. prev holds those names: isUpdate compares against
 * it, and setData clears and refills it while redrawing. If the list holds no HomeMenuData at all,
 * the view is asked to draw a null item instead.
 */
package id.co.quasalix.mainpage.tab;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.menu.HomeMenuData;
import id.co.quasalix.mainpage.home.cache.menu.HomeMenuItem;

import java.util.LinkedList;
import java.util.List;

public class MainPageTabPresenter extends BasePresenter<IMainPageTabContract.IMainPageTabView> implements IMainPageTabContract.IMainPageTabPresenter {
    /**
     * Display names of the last drawn tabs, in order. It stays null until the first isUpdate call
     * creates it.
     */
    private List<String> prev;

    MainPageTabPresenter(IMainPageTabContract.IMainPageTabView view) {
        super(view);
    }

    @Override
    public void setData(List<BaseHomeData> list) {
        if (!isAttached()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            BaseHomeData homeData = list.get(i);
            if (homeData instanceof HomeMenuData) {
                HomeMenuData menuData = (HomeMenuData) homeData;
                if (menuData != null && menuData.menuGNBList != null && menuData.menuGNBList.size() != 0) {
                    // isUpdate must run before prev.clear below, because on first use it is the
                    // call that creates prev.
                    if (isUpdate(menuData)) {
                        view.clear();
                        prev.clear();
                        for (int j = 0; j < menuData.menuGNBList.size(); j++) {
                            HomeMenuItem item = menuData.menuGNBList.get(j);
                            prev.add(item.displayName);
                            view.draw(item, j, menuData.menuGNBList.size());
                        }
                    }
                }
                // Returns after the first HomeMenuData even when it has no items, so the null draw
                // below runs only when the list holds no menu data.
                return;
            }
        }
        view.draw(null, 0, 0);
    }

    private boolean isUpdate(HomeMenuData menuData) {
        if (prev == null) {
            prev = new LinkedList<>();
            return true;
        }
        if (prev.size() != menuData.menuGNBList.size()) {
            return true;
        }
        for (int i = 0; i < prev.size(); i++) {
            String tab = prev.get(i);
            HomeMenuItem homeMenuItem = menuData.menuGNBList.get(i);
            // Names are compared ignoring case, so a change from "Home" to "HOME" does not count
            // as an update.
            if (tab == null || homeMenuItem == null || !tab.equalsIgnoreCase(homeMenuItem.displayName)) {
                return true;
            }
        }
        return false;
    }

}
