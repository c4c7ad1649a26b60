/*
 * Holds the banner items the close-confirmation dialog picks from.
 */
package id.co.quasalix.mainpage.home.closeconfirm;

import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class CloseConfirmBanner {

    public List<BannerItem> banner;
}
