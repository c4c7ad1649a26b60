/*
 * Base holder for product rows that may hold up to three alternative layouts, one per
 * ViewTypeEnum. Subclasses supply the view ids, and an id of 0 skips the lookup and leaves that
 * field null. getProductView maps a view type to its layout, and LIST or any unlisted value falls
 * back to the list layout.
 */
package id.co.quasalix.baseview.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.productlist.base.adapter.ProductViewTypeListView;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeSingleView;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeThumbnailView;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;

public abstract class ProductListBaseHolder extends RecyclerView.ViewHolder {

    protected ProductViewTypeListView productViewTypeListView;
    protected ProductViewTypeThumbnailView productViewTypeThumbnailView;
    protected ProductViewTypeSingleView productViewTypeSingleView;

    public ProductListBaseHolder(View itemView) {
        super(itemView);
        // These abstract getters run inside the superclass constructor, before subclass fields are
        // initialised, so implementations must return constants rather than read instance fields.
        if (getProductViewTypeListId() != 0) {
            productViewTypeListView = (ProductViewTypeListView) itemView.findViewById(getProductViewTypeListId());
        }
        if (getProductViewTypeThumbnailId() != 0) {
            productViewTypeThumbnailView = (ProductViewTypeThumbnailView) itemView.findViewById(getProductViewTypeThumbnailId());
        }
        if (getProductViewTypeSingleId() != 0) {
            productViewTypeSingleView = (ProductViewTypeSingleView) itemView.findViewById(getProductViewTypeSingleId());
        }
    }

    public ProductViewTypeListView getProductView(ViewTypeEnum viewTypeEnum) {
        switch (viewTypeEnum) {
            case SINGLE:
                return productViewTypeSingleView;
            case THUMBNAIL:
                return productViewTypeThumbnailView;
            default:
                return productViewTypeListView;
        }
    }

    public ProductViewTypeListView getProductViewTypeListView() {
        return productViewTypeListView;
    }

    protected abstract int getProductViewTypeListId();

    protected abstract int getProductViewTypeThumbnailId();

    protected abstract int getProductViewTypeSingleId();
}
