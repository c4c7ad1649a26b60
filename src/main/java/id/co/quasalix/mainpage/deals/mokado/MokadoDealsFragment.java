/*
 * Turns the daily deals screen into the mokado screen by swapping in MokadoDealsApi, the mokado
 * adapter, the mokado cache and its own span layout.
 */
package id.co.quasalix.mainpage.deals.mokado;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.deals.dailydeals.DailyDealsFragment;
import id.co.quasalix.mainpage.deals.dailydeals.DailyProductAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDealsApi;

public class MokadoDealsFragment extends DailyDealsFragment {
    @Override
    protected DailyDealsApi createApi() {
        return new MokadoDealsApi(getContext(), apiListener);
    }

    @Override
    protected DailyDeals getData() {
        // Option code "0" is used until the adapter has sort data; after that, the chosen sort
        // code picks the cached entry.
        String code = "0";
        if (adapter.getSortData() != null)
            code = adapter.getSortData().code;
        return AppData.getInstance(getContext()).getMokadoDeals(code);
    }

    @Override
    protected DailyProductAdapter getProductAdapter() {
        return new MokadoProductAdapter(getContext());
    }

    @Override
    protected int getRealSpanSize(int position) {
        // Positions 0 and 1 take span 2 and every later position takes span 1; for example,
        // position 5 returns 1.
        return position >= 2 ? 1 : 2;
    }
}
