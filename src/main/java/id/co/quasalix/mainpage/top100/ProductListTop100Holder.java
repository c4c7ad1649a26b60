/*
 * Product list holder for the Top 100 screen that gives the base holder the view ids for the list
 * and thumbnail layouts. It passes 0 as the single-item layout id.
 */
package id.co.quasalix.mainpage.top100;

import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.recycler.ProductListBaseHolder;

public class ProductListTop100Holder extends ProductListBaseHolder {
    ProductListTop100Holder(View itemView) {
        super(itemView);
    }

    @Override
    protected int getProductViewTypeListId() {
        return R.id.productViewTypeListView;
    }

    @Override
    protected int getProductViewTypeSingleId() {
        return 0;
    }

    @Override
    protected int getProductViewTypeThumbnailId() {
        return R.id.productViewTypeThumbnailView;
    }
}
