/*
 * Hot item view for brand deals that draws a product like the daily version but keeps llSold
 * hidden.
 */
package id.co.quasalix.mainpage.deals.branddeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.deals.dailydeals.DailyHotItemView;

public class BrandHotItemView extends DailyHotItemView {

    public BrandHotItemView(Context context) {
        super(context);
    }

    public BrandHotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrandHotItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setData(final Product p) {
        // The base setData runs first, so hiding llSold afterwards is not undone by it.
        super.setData(p);
        this.llSold.setVisibility(View.GONE);
    }
}
