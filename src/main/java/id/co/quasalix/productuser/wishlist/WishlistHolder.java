/*
 * Binds wishlist product rows using only the list layout: it supplies the list view id and returns
 * 0 for both the thumbnail and single view ids.
 */
package id.co.quasalix.productuser.wishlist;

import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.recycler.ProductListBaseHolder;

public class WishlistHolder extends ProductListBaseHolder {

    public WishlistHolder(View v) {
        super(v);
    }

    @Override protected int getProductViewTypeListId() {
        return R.id.productViewTypeListView;
    }

    @Override protected int getProductViewTypeThumbnailId() {
        return 0;
    }

    @Override protected int getProductViewTypeSingleId() {
        return 0;
    }
}
