/*
 * A horizontal product strip for the home page. It plugs into the base scroll view by supplying
 * HomeProductItemView items and hiding each item's premium view. It also gives the first item a
 * left margin taken from the productTitleMargin dimension.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.baseview.ProductListHorizontalScrollView;
import id.co.quasalix.mainpage.home.product.HomeProductItemView;

public class HomeProductListView extends ProductListHorizontalScrollView {
    public HomeProductListView(Context context) {
        super(context);
    }

    public HomeProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setItem(ProductItemView itemView) {
        // An item may have no premium view, so a null return is tolerated and left alone.
        View previewView = itemView.getPremiumView();
        if (previewView != null)
            previewView.setVisibility(View.GONE);
    }

    @Override
    protected int getFirstLeftMargin() {
        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // screen density.
        return getResources().getDimensionPixelSize(R.dimen.productTitleMargin);
    }

    @Override
    protected ProductItemView createItem() {
        return new HomeProductItemView(getContext());
    }
}
