/*
 * Reuses ProductCartApi's POST body, text handling and inherited "CartApi" name, sending the
 * request to the wishlist-add URL instead.
 */
package id.co.quasalix.pdp.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;

public class ProductAddWishlistApi extends ProductCartApi {

    public ProductAddWishlistApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/interestProductTransitAjax.do";
    }

}
