/*
 * Adapts the shared horizontal product list for the home screen by supplying the home item adapter
 * and the click event name.
 */
package id.co.quasalix.mainpage.home.product;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.productlisthorizontal.ProductListHorizontalAdapter;
import id.co.quasalix.baseview.productlisthorizontal.ProductListHorizontalRecycleView;

public class HomeProductListRecyclerView extends ProductListHorizontalRecycleView {

    public HomeProductListRecyclerView(Context context) {
        super(context);
    }

    public HomeProductListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeProductListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies the adapter the base list uses, so items take the home product layout.
     */
    @Override
    protected ProductListHorizontalAdapter createAdapter() {
        return new HomeProductListAdapter(getContext());
    }

    /**
     * Returned as the Mixpanel click event name for products in this list.
     */
    @Override
    protected String getMixPanelEventClick() {
        return "CLICK_PRODUCT";
    }
}
