/*
 * Section carrying the navigation menu list; it draws nothing itself, and init puts fixed Home and
 * Top100 entries at the head of menuGNBList.
 */
package id.co.quasalix.mainpage.home.cache.menu;

import id.co.quasalix.mainpage.home.HomeFragment;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;

import java.util.List;

public class HomeMenuData extends BaseHomeData {

    public List<HomeMenuItem> menuGNBList;

    /**
     * Two inserts at index 0 leave Home first and Top100 second; each call inserts both again, and
     * a null list is left as is.
     */
    public void init() {
        if (menuGNBList != null) {
            HomeMenuItem n = new HomeMenuItem();
            n.displayName = "Top100";
            n.page = "top100";
            menuGNBList.add(0, n);

            n = new HomeMenuItem();
            n.displayName = "Home";
            n.page = "home";
            menuGNBList.add(0, n);
        }
    }

    @Override
    public void draw(HomeFragment parent, boolean extension) {
    }

}
