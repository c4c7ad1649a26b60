/*
 * Gson target for the seller registration banner reply, and the form stored in AppData.
 */
package id.co.quasalix.registration.seller.api;

import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class Banners {
    public List<BannerItem> banner;
}
