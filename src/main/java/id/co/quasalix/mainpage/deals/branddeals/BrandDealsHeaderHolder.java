/*
 * Header holder for brand deals that passes the deal data and timer flag to its header view, which
 * must be a BrandRecyclerHeaderView or the cast fails.
 */
package id.co.quasalix.mainpage.deals.branddeals;

import android.view.View;

import id.co.quasalix.mainpage.deals.branddeals.api.BrandDeals;
import id.co.quasalix.mainpage.deals.dailydeals.DailyDealsHolder;

public class BrandDealsHeaderHolder extends DailyDealsHolder {

    public BrandDealsHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setData(BrandDeals data, boolean timer) {
        ((BrandRecyclerHeaderView) dailyRecyclerHeaderView).setData(data, timer);
    }
}
