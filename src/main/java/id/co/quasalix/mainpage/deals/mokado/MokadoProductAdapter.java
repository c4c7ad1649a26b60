/*
 * A daily deals adapter whose two header layouts are the mokado header followed by the shared
 * deals filter bar.
 */
package id.co.quasalix.mainpage.deals.mokado;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.dailydeals.DailyProductAdapter;

public class MokadoProductAdapter extends DailyProductAdapter{
    public MokadoProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{
                R.layout.view_mokado_recycler_header,
                R.layout.view_deals_product_list_filter_view
        };
    }
}
