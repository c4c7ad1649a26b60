/*
 * Lists the user's saved addresses. init wires the spinner, the error view and the RecyclerView.
 * start loads without forcing, while pull-to-refresh and reload force a new request. Every result,
 * whether fresh or cached, goes through drawData, which replaces the adapter's contents.
 * setRefreshView must be called before start, because loadData does nothing while refreshView is
 * null.
 */
package id.co.quasalix.myelevenia.manageaccount.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.Address;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.AddressApi;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class AddressFragment extends BaseFragment {

    private LoadDataErrorView addressLoadDataErrorView;
    private HCustomProgressbar hcpView;
    private RecyclerView addressRecylerView;
    /**
     * Supplied from outside through setRefreshView; drawData and the error callback call it
     * without a null check.
     */
    private MyRefreshView refreshView;

    private AddressRecyclerAdapter adapter;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {

        hcpView = (HCustomProgressbar) container.findViewById(R.id.hcpView);
        // Starts hidden. loadData shows it only when no pull refresh is in progress, so just one
        // loading indicator is visible at a time.
        hcpView.hideAnimation();

        addressLoadDataErrorView = (LoadDataErrorView) container.findViewById(R.id.addressLoadDataErrorView);
        addressLoadDataErrorView.setVisibility(View.GONE);

        addressRecylerView = (RecyclerView) container.findViewById(R.id.addressRecylerView);
        addressRecylerView.setLayoutManager(new WrapperLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AddressRecyclerAdapter(getContext());
        addressRecylerView.setAdapter(adapter);
    }

    public void setRefreshView(MyRefreshView refreshView) {
        this.refreshView = refreshView;
        // Each pull runs reload, which forces a new request.
        refreshView.setOnRefreshListener(this::reload);
    }

    @Override
    public void start() {
        loadData(false);

        if (param != null && param instanceof View) {

            View param = (View) this.param;

            // Keep the list clear of the view passed as parameter
            param.post(() -> {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) addressRecylerView.getLayoutParams();
                lp.bottomMargin = param.getHeight() + 30;

                addressRecylerView.setLayoutParams(lp);
            });
        }
    }

    /**
     * force is false from start and true from reload, and it is passed straight to
     * AddressApi.execute.
     */
    private void loadData(boolean force) {
        // Skipped entirely until both views exist, so a call before init or setRefreshView is a
        // no-op.
        if (refreshView != null && addressLoadDataErrorView != null) {

            if (!refreshView.isRefreshing() && hcpView != null) {
                hcpView.showAnimation();
            }

            // Clears any earlier error before retrying.
            addressLoadDataErrorView.setVisibility(View.GONE);

            new AddressApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String message) {

                    refreshView.setRefreshing(false);

                    if (hcpView != null) {
                        hcpView.hideAnimation();
                    }

                    // Fall back to the cached addresses if there are any
                    Address address = AppData.getInstance(getContext()).getAddress();
                    // When cached addresses exist, they are drawn through the same path as a cache
                    // hit, with an update-failed message instead of the error view.
                    if (address != null && address.details != null) {
                        showMessageErrorView(R.string.update_failed);
                        apiListenerOnCached(api);
                        return;
                    }

                    // Only with nothing cached does the error view appear, showing the server
                    // message.
                    addressLoadDataErrorView.setMessage(message);
                    addressLoadDataErrorView.setVisibility(View.VISIBLE);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {
                    Address address = AppData.getInstance(getContext()).getAddress();
                    drawData(address);
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    Address docs = (Address) response.docs;
                    drawData(docs);
                }
            }).execute(force);
        }
    }

    private void drawData(Address address) {
        refreshView.setRefreshing(false);
        if (hcpView != null) {
            hcpView.hideAnimation();
        }

        // A null or detail-less result stops the spinners but leaves the current list unchanged.
        if (address == null || address.details == null) {
            return;
        }

        // Clearing before adding makes a reload replace the rows instead of appending to them.
        adapter.clear();
        adapter.add(address.details);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reload() {
        loadData(true);
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_address;
    }

    @Override
    public void scrollToTop() {

    }
}
