/*
 * Loads brand deals through BrandDealsApi and fills the inherited daily-deals list with them,
 * grouped under title rows. The API listener routes each result to setData, and falls back to the
 * cached copy in AppData when a request fails. setData hands the whole object to the adapter for
 * the header and rebuilds the list from groupItems. getRealSpanSize then gives header and title
 * rows the full two-column width.
 */
package id.co.quasalix.mainpage.deals.branddeals;

import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.deals.branddeals.api.BrandDeals;
import id.co.quasalix.mainpage.deals.branddeals.api.BrandDealsApi;
import id.co.quasalix.mainpage.deals.dailydeals.DailyDealsFragment;
import id.co.quasalix.mainpage.deals.dailydeals.DailyProductAdapter;

import java.util.List;
import java.util.Map;

public class BrandDealsFragment extends DailyDealsFragment {

    @Override
    protected int getRealSpanSize(int position) {
        // Header positions span both columns. For other rows the header count is subtracted to get
        // the list index: with one header, position 3 reads item 2.
        if (position <= adapter.getItemHeaderCount()) {
            return 2;
        }
        int pos = position - adapter.getItemHeaderCount();
        Product product = adapter.getItem(pos);
        // group title rows span the full width
        if (product.productNumber == null) {
            return 2;
        }
        return 1;
    }

    @Override
    protected void loadData(boolean reload) {
        // The loading animation is shown only when the load did not start from pull-to-refresh,
        // which has its own indicator.
        if (!myRefreshView.isRefreshing()) {
            dailyHcpView.showAnimation();
        }
        dailyLoadDataErrorView.setVisibility(View.GONE);
        BrandDealsApi api = new BrandDealsApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String error) {
                dailyHcpView.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);
                BrandDeals brandDeals = AppData.getInstance(getContext()).getBrandDeals();
                // A failed request with cached items still shows the cached list, plus an
                // update-failed notice. The error view appears only when there is no usable cache.
                if (brandDeals != null && brandDeals.bannersAndItems != null && brandDeals.bannersAndItems.size() != 0) {
                    showMessageErrorView(R.string.update_failed);
                    setData(brandDeals, true);
                    return;
                }
                setDataError(error);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                BrandDeals brandDeals = AppData.getInstance(getContext()).getBrandDeals();
                setData(brandDeals, true);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                BrandDeals data = (BrandDeals) response.docs;
                setData(data, false);
            }
        });
        api.execute(reload);
    }

    @Override
    protected DailyProductAdapter getProductAdapter() {
        return new BrandDailyProductAdapter(getContext());
    }

    private void setDataError(String error) {
        dailyLoadDataErrorView.setMessage(error);
        dailyLoadDataErrorView.setVisibility(View.VISIBLE);
        adapter.setHeaderVisibility(false);
    }

    private void setData(BrandDeals brandDeals, boolean isCache) {
        dailyHcpView.setVisibility(View.GONE);
        myRefreshView.setRefreshing(false);
        if (brandDeals == null || brandDeals.bannersAndItems == null || brandDeals.bannersAndItems.size() == 0) {
            setDataError(getContext().getResources().getString(R.string.error_api));
            return;
        }
        // Cached data that arrives when the list already has rows only restarts the timer and
        // redraws, keeping the rows already shown.
        if (isCache && adapter.getItemListCount() > 0) {
            adapter.setTimer(true);
            adapter.notifyDataSetChanged();
            return;
        }
        ((BrandDailyProductAdapter) adapter).setData(brandDeals);
        // When groupItems is null the list is left as it was, and only the header data changes.
        if (brandDeals.groupItems != null) {
            adapter.clear();
            for (int i = 0; i < brandDeals.groupItems.size(); i++) {
                Map<String, List<Product>> map = brandDeals.groupItems.get(i);
                for (Map.Entry<String, List<Product>> entry : map.entrySet()) {
                    // Each group key becomes a Product with just its name set, placed before that
                    // group's products; the adapter draws it as a title row. For example, one map
                    // {"A": [p1, p2]} yields the rows A, p1, p2.
                    Product p = new Product();
                    p.prdName = entry.getKey();
                    adapter.add(p);
                    adapter.add(entry.getValue());
                }
            }
            adapter.setTimer(true);
            adapter.notifyDataSetChanged();
            scrollToSelected();
        }
    }

    @Override
    public String getTitle() {
        return "Main Page - Deals - Brand Deals";
    }
}
