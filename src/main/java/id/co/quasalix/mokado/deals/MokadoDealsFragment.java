/*
 * Adapts the daily deals fragment to this section by swapping in its own API, its own adapter and
 * its own cached data source from AppData.
 */
package id.co.quasalix.mokado.deals;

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
    protected DailyProductAdapter getProductAdapter() {
        return new MokadoDealsAdapter(getContext());
    }

    @Override
    public Object getParam() {
        return param;
    }

    @Override
    protected DailyDeals getData() {
        return AppData.getInstance(getContext()).getMokadoDeals();
    }

    @Override
    protected int getRealSpanSize(int position) {
        return position < 1 ? 2 : 1;
    }
}
