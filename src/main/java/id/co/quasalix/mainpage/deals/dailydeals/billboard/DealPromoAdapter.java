/*
 * A PromoPagerAdapter that returns the view_deal_promo_image layout for every position, so all
 * daily-deal banner pages share one page layout.
 */
package id.co.quasalix.mainpage.deals.dailydeals.billboard;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;

import java.util.List;

public class DealPromoAdapter extends PromoPagerAdapter {

    public DealPromoAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected int getLayout(int position) {
        return R.layout.view_deal_promo_image;
    }

}
