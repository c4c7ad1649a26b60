/*
 * Receives the banner a user taps in PromoDialog.
 */
package id.co.quasalix.baseview.promo.dialog;

import id.co.quasalix.cache.BannerItem;

public interface BillboardInterface {
    void show(BannerItem data);

}
