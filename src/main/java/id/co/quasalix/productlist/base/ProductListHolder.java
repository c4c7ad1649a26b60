/*
 * Supplies ProductListBaseHolder with the view ids of the list, single and thumbnail product views
 * in this item layout, leaving their lookup and binding to the base class.
 */
package id.co.quasalix.productlist.base;

import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.recycler.ProductListBaseHolder;

public class ProductListHolder extends ProductListBaseHolder{

    public ProductListHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected int getProductViewTypeListId() {
        return R.id.productViewTypeListView;
    }

    @Override
    protected int getProductViewTypeSingleId() {
        return R.id.productViewTypeSingleView;
    }

    @Override
    protected int getProductViewTypeThumbnailId() {
        return R.id.productViewTypeThumbnailView;
    }
}
