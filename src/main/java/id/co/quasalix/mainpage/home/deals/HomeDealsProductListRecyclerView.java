/*
 * A home product list recycler that differs from its parent only in the adapter it creates, so
 * deal items use the home-deal layout. The three constructors match the usual view constructors
 * used from code and from XML.
 */
package id.co.quasalix.mainpage.home.deals;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.productlisthorizontal.ProductListHorizontalAdapter;
import id.co.quasalix.mainpage.home.product.HomeProductListRecyclerView;

public class HomeDealsProductListRecyclerView extends HomeProductListRecyclerView {

    public HomeDealsProductListRecyclerView(Context context) {
        super(context);
    }

    public HomeDealsProductListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDealsProductListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ProductListHorizontalAdapter createAdapter() {
        return new HomeDealsProductListAdapter(getContext());
    }
}
