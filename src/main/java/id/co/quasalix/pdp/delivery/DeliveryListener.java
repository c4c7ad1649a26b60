/*
 * Callback interface that hands a changed product detail delivery item to its listener.
 */
package id.co.quasalix.pdp.delivery;

import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;

public interface DeliveryListener {

    void onDeliveryChange(ProductDetailDeliveryItem data);
}
