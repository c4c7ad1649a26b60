/*
 * Common fields of one home-page section; each subclass's draw adds its own view to the fragment's
 * container, and that view reads these fields in setData.
 */
package id.co.quasalix.mainpage.home.cache;

import id.co.quasalix.mainpage.home.HomeFragment;

public abstract class BaseHomeData {

    public int autoplay;
    public String link;
    public String layout;
    public String scale;
    public String more;
    public String name;
    public String title;
    public String text;
    public String type;
    public String logoUrl;
    public boolean navigation;
    public boolean pagination;
    public abstract void draw(HomeFragment parent, boolean reload);

    /**
     * True when more is non-empty; more must be non-null here.
     */
    public boolean isMore() {
        return !more.isEmpty();
    }
}
