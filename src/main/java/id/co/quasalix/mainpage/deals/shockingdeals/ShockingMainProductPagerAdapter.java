/*
 * Reuses the daily-deals pager adapter logic but inflates pages from the shocking-deals item
 * layout.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerAdapter;

import java.util.List;

public class ShockingMainProductPagerAdapter extends DailyMainProductPagerAdapter {
    public ShockingMainProductPagerAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_shocking_hot_view_adapter;
    }
}
