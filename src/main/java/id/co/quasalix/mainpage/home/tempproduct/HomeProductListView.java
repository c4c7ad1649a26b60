/*
 * Horizontal product strip for the home page that fills the hooks of its scroll-view base. It sets
 * no outer margins, returns null for the analytics category, action and label, and uses a fixed
 * tracker event name. The item type depends on the base's name field.
 */
package id.co.quasalix.mainpage.home.tempproduct;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.BaseProductListHorizontalScrollView;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.home.deals.DealsProductItemView;
import id.co.quasalix.mainpage.home.product.HomeProductItemView;

public class HomeProductListView extends BaseProductListHorizontalScrollView {

    public HomeProductListView(Context context) {
        super(context);
    }

    public HomeProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getRightMargin() {
        return 0;
    }

    @Override
    protected int getFirstLeftMargin() {
        return 0;
    }


    /**
     * Compares the base's name field ignoring case: "deals" or "DEALS" builds a deals item view.
     * Any other value, null included, builds a home item view.
     */
    @Override
    protected ProductItemView createItem() {
        if ("deals".equalsIgnoreCase(name))
            return new DealsProductItemView(getContext());
        return new HomeProductItemView(getContext());
    }


    @Override
    protected String getAnalitycsAction(ProductItemView productItemView, Product product) {
        return null;
    }

    @Override
    protected String getAnalitycsLabel(ProductItemView productItemView, Product product) {
        return null;
    }

    @Override
    protected String mixPanelTracker() {
        return "CLICK_PRODUCT";
    }


    @Override
    protected String getAnalitycsCategory(ProductItemView productItemView) {
        return null;
    }
}
