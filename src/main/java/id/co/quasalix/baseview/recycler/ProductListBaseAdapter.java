/*
 * Adapts Product lists to rows with three alternative layouts (thumbnail, single, list) and shows
 * only the one for the current ViewTypeEnum. The view type also sets the column count. One
 * selected position is tracked, and the bound view at that position is marked selected and
 * activated. selected and delete find items by productNumber, ignoring case; delete shifts the
 * selection to follow the removal. click opens the product detail page and passes the row image
 * along.
 */
package id.co.quasalix.baseview.recycler;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.Product;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeListView;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;

public abstract class ProductListBaseAdapter extends MyRecyclerViewAdapter<Product> {

    /**
     * -1 means no selection; otherwise it is a position in the item list, kept in step by delete.
     */
    private int selectedIndex = -1;
    protected ViewTypeEnum viewTypeEnum = ViewTypeEnum.THUMBNAIL;

    public ProductListBaseAdapter(Context context) {
        super(context);
    }

    public void setViewType(ViewTypeEnum viewTypeEnum) {
        this.viewTypeEnum = viewTypeEnum;
    }

    public ViewTypeEnum getViewType() {
        return viewTypeEnum;
    }

    /**
     * Cycles THUMBNAIL to SINGLE to LIST and back to THUMBNAIL; any other value also returns to
     * THUMBNAIL.
     */
    public void nextViewType() {
        switch (viewTypeEnum) {
            case THUMBNAIL:
                viewTypeEnum = ViewTypeEnum.SINGLE;
                break;
            case SINGLE:
                viewTypeEnum = ViewTypeEnum.LIST;
                break;
            default:
                viewTypeEnum = ViewTypeEnum.THUMBNAIL;
                break;
        }
    }

    @Override
    public int getNumColumn() {
        // The thumbnail view uses two columns; every other type uses one.
        return viewTypeEnum == ViewTypeEnum.THUMBNAIL ? 2 : 1;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder viewHolder, final Product item, final int position) {
        // Holders of any other type are left untouched.
        if (!(viewHolder instanceof ProductListBaseHolder)) {
            return;
        }
        ProductListBaseHolder productListBaseHolder = (ProductListBaseHolder) viewHolder;
        ProductViewTypeListView productViewTypeListView = null;
        // Each branch hides the other two layouts and picks the remaining one; if that one is
        // null, binding stops after the others were hidden.
        switch (viewTypeEnum) {
            case SINGLE:
                if (productListBaseHolder.productViewTypeThumbnailView != null) {
                    productListBaseHolder.productViewTypeThumbnailView.setVisibility(View.GONE);
                }
                if (productListBaseHolder.productViewTypeListView != null) {
                    productListBaseHolder.productViewTypeListView.setVisibility(View.GONE);
                }
                productViewTypeListView = productListBaseHolder.productViewTypeSingleView;
                break;
            case LIST:
                if (productListBaseHolder.productViewTypeSingleView != null) {
                    productListBaseHolder.productViewTypeSingleView.setVisibility(View.GONE);
                }
                if (productListBaseHolder.productViewTypeThumbnailView != null) {
                    productListBaseHolder.productViewTypeThumbnailView.setVisibility(View.GONE);
                }
                productViewTypeListView = productListBaseHolder.productViewTypeListView;
                break;
            default:
                if (productListBaseHolder.productViewTypeSingleView != null) {
                    productListBaseHolder.productViewTypeSingleView.setVisibility(View.GONE);
                }
                if (productListBaseHolder.productViewTypeListView != null) {
                    productListBaseHolder.productViewTypeListView.setVisibility(View.GONE);
                }
                productViewTypeListView = productListBaseHolder.productViewTypeThumbnailView;
                break;
        }

        if (productViewTypeListView == null) {
            return;
        }
        productViewTypeListView.setVisibility(View.VISIBLE);

        setData(productViewTypeListView, item, position);

    }

    private void setData(ProductViewTypeListView productViewTypeListView, Product item, int position) {
        productViewTypeListView.setSelected(selectedIndex == position);
        productViewTypeListView.setActivated(selectedIndex == position);
        productViewTypeListView.setData(item, position);
    }

    /**
     * Stores the index of the first item whose productNumber matches, ignoring case, and returns
     * true; a null or unmatched product keeps the old selection and returns false.
     */
    public boolean selected(Product product) {
        if (product == null) {
            return false;
        }
        for (int i = 0; i < getItemListCount(); i++) {
            Product s = getItem(i);
            if (s.productNumber.equalsIgnoreCase(product.productNumber)) {
                selectedIndex = i;
                return true;
            }
        }
        return false;
    }

    public boolean delete(Product product) {
        if (product == null) {
            return false;
        }
        for (int i = 0; i < getItemListCount(); i++) {
            Product s = getItem(i);
            if (s.productNumber.equalsIgnoreCase(product.productNumber)) {
                // With selectedIndex 5, deleting index 2 moves it to 4, deleting 5 clears it to
                // -1, and deleting 7 leaves it at 5.
                if (i == selectedIndex) {
                    selectedIndex = -1;
                } else if (i < selectedIndex) {
                    selectedIndex--;
                }
                this.remove(i);
                return true;
            }
        }
        return false;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void click(int position, RecyclerView.ViewHolder holder) {
        View imageView = ((ProductListBaseHolder) holder).getProductView(viewTypeEnum).getImageView();
        Product product = getItem(position);
        // Transition names need API 21; the image gets a per-product name before it is passed to
        // ProductDetailPageActivity.open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && null != imageView) {
            imageView.setTransitionName("pdp" + product.productNumber);
        }
        ProductDetailPageActivity.open(context, product, GlideImageView.getImageUrl(context, product.image), imageView);
    }

}
