/*
 * Shows the member's point balance and a paged point history in a recycler list, reusing the
 * voucher screen's refresh view, loading animation and next-page bar. loadData picks the API for
 * the current tab, works out the page from the item count and sends the request. The shared
 * listener then either redraws the header and list through drawData or adds one page of history
 * rows. Tab, filter, pull-to-refresh, retry and end-of-list events all call loadData again. The
 * adapter must exist, created in createAdapter, before loadData or the listener run.
 */
package id.co.quasalix.myelevenia.benefit.point;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.benefit.point.api.HistoryPointApi;
import id.co.quasalix.myelevenia.benefit.point.api.Poin;
import id.co.quasalix.myelevenia.benefit.point.api.PoinDetail;
import id.co.quasalix.myelevenia.benefit.point.api.TopUpInfoPointApi;
import id.co.quasalix.myelevenia.benefit.point.pointdetail.TopUpPointDetailActivity;
import id.co.quasalix.myelevenia.benefit.point.redeem.RedeemPoinActivity;
import id.co.quasalix.myelevenia.benefit.point.refund.RefundPoinActivity;
import id.co.quasalix.myelevenia.benefit.point.topup.TopUpPoinActivity;
import id.co.quasalix.myelevenia.benefit.voucher.VoucherFragment;
import id.co.quasalix.util.ConvertUtil;

public class PointFragment extends VoucherFragment{
    /**
     * Page size, sent as rowPerPage and also used to turn the item count into a page number.
     */
    private final int limit = 10;

    private PointAdapter adapter;
    /**
     * Credit value from the last drawData call, or "0" when that Poin had no details; handed to
     * the refund screen.
     */
    private String point;

    /**
     * Both history APIs report to this one listener, so every response, cached result and error
     * arrives here whichever tab sent it.
     */
    private ApiListener listener = new ApiListener() {
        @Override
        public void apiListenerOnError(BaseApi api, String message) {
            voucherHcpView.hideAnimation();
            myRefreshView.setRefreshing(false);

            // With nothing listed, the error goes into the adapter and is shown in place of the
            // list. Once rows exist they are kept, and only the next-page bar reports the failure,
            // hiding itself after 3000 ms.
            if(adapter.getItemListCount() == 0){
                nextPageProgressBar.setVisibility(View.GONE);
                adapter.setErrorMessage(message);
                adapter.notifyDataSetChanged();
            }else {
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(() ->
                        nextPageProgressBar.setVisibility(View.GONE), 3000);
            }
        }

        @Override
        public void apiListenerOnCached(BaseApi baseApi) {
            // The cached Poin is read from AppData rather than from the call, then drawn for the
            // page the call asked for.
            Poin poin = AppData.getInstance(getContext()).getPoin();
            int page = ConvertUtil.toInt(baseApi.getParam("page"));
            drawData(poin, page);
        }

        @Override
        public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
            Poin poin = (Poin) apiResponse.docs;

            int tabPosition = adapter.getTabPosition();
            int page = ConvertUtil.toInt(baseApi.getParam("page"));
            String sort = ConvertUtil.toString(baseApi.getParam("sortCode"));

            // Only the default view (tab 0, first page, sort code 0) redraws the header totals
            // through drawData; other tabs, filters and later pages only change the history rows.
            if(tabPosition == 0 && page == 1 && "0".equalsIgnoreCase(sort)){
                drawData(poin, page);
            }else {
                voucherHcpView.hideAnimation();
                myRefreshView.setRefreshing(false);
                nextPageProgressBar.setVisibility(View.GONE);

                // An empty later page means the end was reached, so the rows already shown stay as
                // they are.
                if(page > 1 && poin.pointDetails.history.size() == 0){
                    return;
                }

                // removeAll gets the offset where this page starts, (page - 1) * limit, for
                // example 10 for page 2, before the page's rows are added.
                adapter.removeAll((page - 1) * limit);
                adapter.add(poin.pointDetails.history);
                adapter.notifyDataSetChanged();

                // The empty-list message depends on the tab and, on tab 0, on whether the filter
                // is 0.
                if(page == 1 && poin.pointDetails.history.size() == 0){
                    String message;

                    if(adapter.getTabPosition() == 0){
                        if("0".equalsIgnoreCase(adapter.getFilter())){
                            message = "Tidak ada Riwayat Point";
                        }else{
                            message = "Tidak ada Riwayat Top Up ";
                        }
                    }else{
                        message = "Tidak ada Info Top Up";
                    }

                    adapter.setEmptyMessage(message);
                }
            }
        }
    };

    @Override
    protected String getAppIndexingUrl(){
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getMallPointDtlsList";
    }

    @Override
    protected void createAdapter() {
        adapter = new PointAdapter(getContext());
        adapter.setLoadDataErrorListener(() -> loadData(true, ""));

        // Switching tab stores the new position and clears the list, so loading starts at page 1
        // of that tab's API.
        adapter.setTabListener(v -> {
            int tabPosition = ConvertUtil.toInt(v.getTag());
            adapter.setTabPosition(tabPosition);
            loadData(false, "clear");
        });

        adapter.setFilterListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                adapter.setFilter(pos);
                loadData(false, "clear");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Header buttons are told apart by view id; the refund screen receives the point value
        // saved by drawData.
        adapter.setListener(view -> {
            switch(view.getId()){
                case R.id.tvGetPoin:
                    RefundPoinActivity.open(getActivity(), point);
                    break;
                case R.id.tvFillPoin:
                    TopUpPoinActivity.open(getContext());
                    break;
                case R.id.tvRedeemPoin:
                    RedeemPoinActivity.open(getContext());
                    break;
                case R.id.tvHelp:
                    new PointHelpDialog(getContext()).show();
                    break;
            }
        });

        adapter.setListener(new MyRecyclerViewAdapterListener(){
            @Override
            public void onLast(int pos){
                // Another page is requested only when the item count is a whole multiple of limit,
                // meaning the last page came back full: 20 rows loads page 3, 17 rows stops. The
                // getItemCount check keeps an empty adapter, where 0 % 10 is also 0, from
                // triggering a load.
                if(adapter.getItemCount() > 0 && adapter.getItemListCount() % limit == 0){
                    nextPageProgressBar.setText(R.string.binding_memuat);
                    nextPageProgressBar.setVisibility(View.VISIBLE);
                    loadData(false, "");
                }
            }

            @Override
            public void onClick(Object o, int pos, RecyclerView.ViewHolder holder){
                // Only history entries that have a type open the detail screen, and only on tab 1.
                if(!(o instanceof PoinDetail)) return;

                PoinDetail poinDetail = (PoinDetail) o;

                if(poinDetail == null || poinDetail.type == null){
                    return;
                }

                if(adapter.getTabPosition() != 1){
                    return;
                }
                TopUpPointDetailActivity.open(getContext(), poinDetail);
            }
        });

        voucherRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEx() {
        // Pull-to-refresh forces page 1; the null check covers a refresh that fires before
        // createAdapter has run.
        myRefreshView.setOnRefreshListener(() ->{
            if(adapter == null) return;
            loadData(true, "");
        });
    }

    @Override
    public String getTitle(){
        return "Poin";
    }

    @Override
    public void start() {
        sendAppIndexing(getAppIndexingTitle(), getAppIndexingUrl());

        // The first load is posted 200 ms later and starts from a cleared list.
        voucherHcpView.postDelayed(() -> {
            loadData(false, "clear");
        }, 200);
    }

    /**
     * Tab 1 uses TopUpInfoPointApi and any other tab uses HistoryPointApi. The return type shows
     * that TopUpInfoPointApi is a HistoryPointApi.
     */
    private HistoryPointApi createApi(){
        if(adapter.getTabPosition() != 1) {
            return new HistoryPointApi(getContext(), listener);

        }
        return new TopUpInfoPointApi(getContext(), listener);
    }

    /**
     * Hides every loading indicator, clears the list on page 1, then sets the header from poin and
     * appends its history. A null poin leaves a cleared first page empty.
     */
    private void drawData(Poin poin, int page) {
        voucherHcpView.hideAnimation();
        myRefreshView.setRefreshing(false);
        nextPageProgressBar.setVisibility(View.GONE);

        if(page == 1){
            adapter.clear();
        }

        if(poin == null){
            return;
        }

        point = poin.pointDetails == null ? "0" : poin.pointDetails.cred;
        adapter.setPoint(poin);

        if(poin.pointDetails != null && poin.pointDetails.history != null){
            adapter.add(poin.pointDetails.history);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void loadData(boolean reload, String act) {
        if("clear".equalsIgnoreCase(act)) {
            adapter.clear();
        }

        // Next page from the current count: 20 items gives floor(2.0) + 1 = 3, and 25 items also
        // gives 3. A reload overrides this to 1.
        int page = (int)Math.floor(adapter.getItemCount() / (double) limit) + 1;
        if(reload) page = 1;
        // The full-screen animation appears only for a first page that pull-to-refresh is not
        // already showing.
        if(!myRefreshView.isRefreshing() && page == 1) voucherHcpView.showAnimation();

        // Old empty and error messages are cleared before the request, so neither stays next to
        // the new results.
        adapter.setEmptyMessage(null);
        adapter.setErrorMessage(null);

        HistoryPointApi api = createApi();
        api.addParam("rowPerPage", Integer.toString(limit));
        api.addParam("page", Integer.toString(page));
        api.addParam("sortCode", adapter.getFilter());
        api.execute(reload);
    }

    @Override
    public void reload() {
        if(adapter == null) return;
        loadData(true, "");
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Poin - quasalix";
    }
}
