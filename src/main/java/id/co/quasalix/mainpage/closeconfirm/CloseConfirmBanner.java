/*
 * Carries the banner list returned for the close confirmation.
 */
package id.co.quasalix.mainpage.closeconfirm;

import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class CloseConfirmBanner {
    public List<BannerItem> banner;
}
