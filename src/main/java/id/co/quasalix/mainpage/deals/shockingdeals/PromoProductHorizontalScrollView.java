/*
 * A horizontal product strip that builds each item as a PromoProductView. It sets both the right
 * margin and the first item's left margin to zero. All three analytics hooks (category, action and
 * label) return null, so this strip supplies no analytics values of its own.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.BaseProductListHorizontalScrollView;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.Product;

public class PromoProductHorizontalScrollView extends BaseProductListHorizontalScrollView {
    public PromoProductHorizontalScrollView(Context context) {
        super(context);
    }

    public PromoProductHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoProductHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PromoProductHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getRightMargin() {
        // Zero here, together with the zero first left margin, means neither margin hook adds any
        // spacing.
        return 0;
    }

    @Override
    protected int getFirstLeftMargin() {
        return 0;
    }

    @Override
    protected ProductItemView createItem() {
        // Called by the base class for each item it needs, so every entry in the strip is a
        // PromoProductView.
        return new PromoProductView(getContext());
    }

    @Override
    protected String getAnalitycsCategory(ProductItemView view) {
        // Null is returned for any view; the action and label hooks below also return null for any
        // product.
        return null;
    }

    @Override
    protected String getAnalitycsAction(ProductItemView view, Product p) {
        return null;
    }

    @Override
    protected String getAnalitycsLabel(ProductItemView view, Product p) {
        return null;
    }
}
