/*
 * Parsed promo response: the banner scale, the tab groups and the top banners.
 */
package id.co.quasalix.mainpage.promo;

import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class PromoGroup {
    public String scale;
    public List<PromoGroupItem> promos;
    public List<BannerItem> banners;
}
