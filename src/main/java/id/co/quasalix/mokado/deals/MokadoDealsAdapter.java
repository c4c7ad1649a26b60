/*
 * Reuses the daily product list adapter unchanged except for its header, which comes from a single
 * layout resource.
 */
package id.co.quasalix.mokado.deals;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.dailydeals.DailyProductAdapter;

public class MokadoDealsAdapter extends DailyProductAdapter {

    public MokadoDealsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_mokado_deals_recycle_header};
    }

}
