/*
 * Daily main-product pager adapter with the same behavior, except that getLayout returns a
 * brand-specific page layout.
 */
package id.co.quasalix.mainpage.deals.branddeals;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerAdapter;

import java.util.List;

public class BrandMainProductPagerAdapter extends DailyMainProductPagerAdapter {

    public BrandMainProductPagerAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_brand_hot_view_adapter;
    }
}
