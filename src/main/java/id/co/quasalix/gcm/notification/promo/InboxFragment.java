/*
 * A screen that lists promo inbox messages. init builds the views and the adapter. start waits
 * briefly, records the list width, then loads without forcing; pull-to-refresh and the error
 * view's reload button load with reload set. Loading goes through NotificationActivity.getPromo. A
 * fresh response, cached data, or an error while stored data exists all end in fillData. fillData
 * rebuilds the list in reverse of the stored order and shows either the list or the empty text. An
 * error with nothing stored shows the full error view instead.
 */
package id.co.quasalix.gcm.notification.promo;

import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.gcm.notification.BaseNotificationFragment;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class InboxFragment extends BaseNotificationFragment {
    private LoadDataErrorView loadDataErrorView;
    private HCustomProgressbar hcpView;
    private TextView tvPushNotificationEmpty;
    private RecyclerView recyclerView;
    private InboxAdapter adapter;
    private MyRefreshView myRefreshView;

    protected int getFragmentLayout() {
        return R.layout.fragment_inbox;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup view) {
        //error view
        loadDataErrorView = (LoadDataErrorView)view.findViewById(R.id.loadDataErrorView);
        // The error view, progress bar and empty text all start hidden; loadData and fillData
        // decide which one appears.
        loadDataErrorView.setVisibility(View.GONE);
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                loadData(true);
            }
        });

        //progressbar
        hcpView = (HCustomProgressbar)view.findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        //empty
        tvPushNotificationEmpty = (TextView)view.findViewById(R.id.tvPushNotificationEmpty);
        // The string resource holds HTML markup, which Html.fromHtml renders as styled text
        // instead of raw tags.
        tvPushNotificationEmpty.setText(Html.fromHtml(getString(R.string.push_notification_empty)));
        tvPushNotificationEmpty.setVisibility(View.GONE);//default

        //list
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //pull to refresh
        myRefreshView = (MyRefreshView)view.findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        //adapter
        adapter = new InboxAdapter(getContext());
        // Tapping a row expands or collapses it through the adapter; onLast does nothing.
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object data, final int position, RecyclerView.ViewHolder holder) {
                adapter.expand(position);
            }
            @Override
            public void onLast(int status) {}
        });
        adapter.setReadAllListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read-all asks for confirmation first. Only OK marks every row read; Cancel just
                // closes the dialog.
                SimpleAlertDialog.show(getContext(), R.string.read_all, R.string.read_all_confirm, R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.readAll();
                    }
                }, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Before layout the RecyclerView's width can still be 0, so start sets the width again
        // later.
        adapter.setWidth(recyclerView.getWidth());
        recyclerView.setAdapter(adapter);
    }

    public void start() {
        // The 100 ms delay gives layout time to run, so getWidth returns the measured width before
        // loadData fills the adapter and holders are built.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setWidth(recyclerView.getWidth());

                // Passes false, unlike refresh and retry, which pass true.
                loadData(false);
            }
        }, 100);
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
    public void reload() {

    }

    @Override
    public void scrollToTop() {

    }

    private void loadData(boolean reload) {
        // Pull-to-refresh shows its own spinner, so the progress bar is used only for other loads.
        if(!myRefreshView.isRefreshing()) {
            hcpView.showAnimation();
        }
        loadDataErrorView.setVisibility(View.GONE);
        NotificationActivity.getPromo(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                myRefreshView.setRefreshing(false);
                hcpView.hideAnimation();

                InboxData localData = AppData.getInstance(getContext()).getInbox();
                // With nothing stored to show, the full error view with the server's message takes
                // the list's place.
                if(localData == null || localData.infoList == null || localData.infoList.size() == 0) {
                    loadDataErrorView.setMessage(message);
                    loadDataErrorView.setVisibility(View.VISIBLE);
                    return;
                }

                // Stored data exists, so a short failure notice appears and the stored inbox is
                // shown through the cached path.
                showMessageErrorView(R.string.update_failed);
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                InboxData localData = AppData.getInstance(getContext()).getInbox();
                fillData(localData);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                InboxData data = (InboxData)apiResponse.docs;
                fillData(data);
            }
        }, reload);
    }

    private void fillData(InboxData data) {
        myRefreshView.setRefreshing(false);
        hcpView.hideAnimation();
        // Clearing first keeps repeated loads from stacking duplicate rows.
        adapter.clear();

        if(data != null && data.infoList != null) {
            for (InboxItem item : data.infoList) {
                // Inserting each item at index 0 reverses the stored order: A, B, C shows as C, B,
                // A.
                adapter.add(0, item);
            }
        }
        adapter.notifyDataSetChanged();

        // The empty text and the list are never shown together; the item count after filling
        // decides which one is visible.
        tvPushNotificationEmpty.setVisibility(adapter.getItemListCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(adapter.getItemListCount() == 0 ? View.GONE : View.VISIBLE);

        // The promo counter is refreshed after every fill, whichever path supplied the data.
        setPromoCounter();
    }
}
