/*
 * Runs the voucher tab. It builds a VoucherAdapter and loads shortly after start, then reloads on
 * pull-to-refresh, header tab clicks and the error retry. Each load sends two requests side by
 * side. The MyQuasalixApi callbacks only rebind the adapter so the header redraws, while the
 * VoucherApi callbacks pass the list to drawData. drawData replaces the adapter contents and, for
 * forced loads, queues tab 0 for the header.
 */
package id.co.quasalix.myelevenia.benefit.voucher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.myelevenia.benefit.voucher.api.Voucher;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherApi;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherDetail;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;

/**
 * Voucher tab. Each load refreshes the MyQuasalix data behind the header and the voucher list,
 * filtered by kind.
 */
public class VoucherFragment extends BaseFragment {

    protected HCustomProgressbar voucherHcpView;
    protected RecyclerView voucherRecyclerView;
    protected TextView nextPageProgressBar;
    protected MyRefreshView myRefreshView;
    private VoucherAdapter adapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup view) {
        voucherRecyclerView = (RecyclerView) view.findViewById(R.id.voucherRecyclerView);
        // The adapter is built and attached before the other views are looked up. Its listeners
        // use those views only when they fire.
        createAdapter();
        nextPageProgressBar = (TextView) view.findViewById(R.id.nextPageProgressBar);
        myRefreshView = (MyRefreshView) view.findViewById(R.id.myRefreshView);
        voucherHcpView = (HCustomProgressbar) view.findViewById(R.id.voucherHcpView);
        voucherHcpView.hideAnimation();
        initEx();
        voucherRecyclerView.setLayoutManager(new WrapperLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    protected void initEx() {
        // Pull-to-refresh forces both requests and resets the filter to all kinds.
        myRefreshView.setOnRefreshListener(() -> loadData(true, ""));
    }

    protected void createAdapter() {
        adapter = new VoucherAdapter(getContext());
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder viewHolder) {
                // A tap opens the detail screen for the tapped voucher; a null item is ignored.
                VoucherDetail data1 = (VoucherDetail) data;
                if (data1 == null) return;
                VoucherDetailActivity.open(VoucherFragment.this.getContext(), data1);
            }

            @Override
            public void onLast(int position) {

            }
        });

        // A tab click collapses the toolbar, scrolls the list and reloads without force. Ids map
        // to kinds: tvAll to all kinds, llProduct to "01", llDelivery to "02" and llCart to "03".
        // Any other id only scrolls.
        adapter.setTabListener(v -> {
            expandToolbar(false);
            ((LinearLayoutManager) voucherRecyclerView.getLayoutManager()).scrollToPosition(1);
            switch (v.getId()) {
                case R.id.tvAll:
                    loadData(false, "");
                    break;
                case R.id.llProduct:
                    loadData(false, "01");
                    break;
                case R.id.llDelivery:
                    loadData(false, "02");
                    break;
                case R.id.llCart:
                    loadData(false, "03");
                    break;
            }
        });
        // The header's retry reloads everything with force set and all kinds.
        adapter.setErrorListener(() -> loadData(true, ""));
        voucherRecyclerView.setAdapter(adapter);
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Voucher - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getCouponUseDtilsList";
    }

    @Override
    public void start() {
        sendAppIndexing(getAppIndexingTitle(), getAppIndexingUrl());
        // The first load is posted 200 ms later on the progress view, without force and for all
        // kinds.
        voucherHcpView.postDelayed(() -> loadData(false, ""), 200);
    }

    @Override
    public String getTitle() {
        return "Voucher";
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void scrollToTop() {
        // The view is null before init has run, so an early call does nothing.
        if (voucherRecyclerView == null) return;
        ((LinearLayoutManager) voucherRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void reload() {

    }

    protected void loadData(boolean force, String kind) {
        if (!myRefreshView.isRefreshing()) {
            voucherHcpView.showAnimation();
        }
        // Clears any earlier error in the adapter. The header drops the error only when it is
        // rebound, which the MyQuasalix callbacks trigger.
        adapter.setErrorMessage(null);
        loadMyQuasalix(force);
        loadVoucherList(force, kind);
    }

    private void loadMyQuasalix(boolean force) {
        final MyQuasalixApi api = new MyQuasalixApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // An error still rebinds, so the header shows whatever data it has, and then the
                // failed update is reported.
                apiListenerOnCached(api);
                showMessageErrorView(R.string.update_failed);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // Rebinding the whole adapter reruns processHeaderHolder, which calls the header
                // view's setData.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                apiListenerOnCached(api);
            }
        });
        api.execute(force);
    }

    private void loadVoucherList(final boolean force, String kind) {
        VoucherApi api = new VoucherApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // On failure the existing rows are kept. The error appears in the header only when
                // the list is empty.
                voucherHcpView.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);
                if (adapter.getItemListCount() == 0) {
                    adapter.setErrorMessage(message);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                Voucher data = AppData.getInstance(VoucherFragment.this.getContext()).getVoucher();
                // The kind is read back from this request's parameters, so each callback filters
                // by the kind it asked for, even if a later tab click started another load.
                drawData(data, api.getParam("kind"), force);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                Voucher data = (Voucher) response.docs;
                drawData(data, api.getParam("kind"), force);
            }
        });
        api.addParam("kind", kind);
        api.execute(force);
    }

    private void drawData(Voucher data, String kind, boolean force) {
        voucherHcpView.setVisibility(View.GONE);
        myRefreshView.setRefreshing(false);
        // After both spinners stop, null data leaves the list as it is.
        if (data == null) return;
        // A null list also keeps the current rows. Otherwise the rows are fully replaced, not
        // appended.
        if (data.couponGiftInfoBOList != null) {
            adapter.clear();
            List<VoucherDetail> list = filter(data.couponGiftInfoBOList, kind);
            adapter.add(list);
            adapter.notifyDataSetChanged();
        }
        // In this class, forced loads always use all kinds, so tab 0 is queued for the header's
        // next bind.
        if (force) {
            adapter.setTabSelection(0);
        }
    }

    private List<VoucherDetail> filter(List<VoucherDetail> origin, String kind) {
        List<VoucherDetail> dest = new LinkedList<>();
        // An empty kind copies every voucher. Otherwise matching is case-insensitive, so kind "02"
        // over items of kinds "01", "02" and "02" keeps two. A new list is returned, never origin
        // itself.
        if (kind.length() == 0) {
            dest.addAll(origin);
            return dest;
        }
        for (int i=0; i<origin.size(); i++) {
            VoucherDetail item = origin.get(i);
            if (kind.equalsIgnoreCase(item.kind)) {
                dest.add(item);
            }
        }
        return dest;
    }
}
