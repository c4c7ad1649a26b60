/*
 * One promo tab: its group name and the banners listed under it.
 */
package id.co.quasalix.mainpage.promo;

import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class PromoGroupItem {
    public String group;
    public List<BannerItem> listBanner;
}
