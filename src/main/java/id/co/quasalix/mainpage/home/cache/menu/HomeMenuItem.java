/*
 * One navigation-menu entry that maps to a tab index, first by its page name, then for unknown
 * pages by the path of its link, and otherwise to 5.
 */
package id.co.quasalix.mainpage.home.cache.menu;

import android.net.Uri;

public class HomeMenuItem {

    public String displayName;
    public String text;
    public String link;
    public String page;

    /**
     * Page values (any case) map home 0, category 1, deals 2, top100 3, promo 4; e.g. page "blog"
     * with a link whose path is /daily-deals/today gives 2.
     */
    public int getTabPosition() {
        if ("home".equalsIgnoreCase(page)) {
            return 0;
        } else if ("category".equalsIgnoreCase(page)) {
            return 1;
        } else if ("deals".equalsIgnoreCase(page)) {
            return 2;
        } else if ("top100".equalsIgnoreCase(page)) {
            return 3;
        } else if ("promo".equalsIgnoreCase(page)) {
            return 4;
        } else {
            int r = deeplink(link);
            if (r != -1) {
                return r;
            }
        }
        // Reached when page is unknown and the link is null or its path matches nothing.
        return 5;
    }

    private int deeplink(String link) {
        if (link == null) {
            return -1;
        }
        Uri uri = Uri.parse(link);
        if (uri == null) {
            return -1;
        }
        String path = uri.getPath();
        if (path == null) {
            return -1;
        }
        // Only the path is compared, so scheme, host and query do not matter; /promo and
        // /category-list must match whole in any case, deal paths only by a case-sensitive prefix.
        if (path.equalsIgnoreCase("/promo")) {
            return 4;
        }
        if (path.equalsIgnoreCase("/category-list")) {
            return 1;
        }
        if (path.equalsIgnoreCase("/category-list")) {
            return 1;
        }
        if (path.startsWith("/daily-deals") || path.startsWith("/mokado-deal")) {
            return 2;
        }

        return -1;
    }

}
