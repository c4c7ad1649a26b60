/*
 * Lists the member's order notifications, keeping every loaded page in AppData and redrawing the
 * whole stored list after a cached or fresh response, and after a failure when a list is stored.
 * start loads without refreshing, while reload, pull-to-refresh and the error view's retry all ask
 * for page 1 again. Reaching the last row asks for the next page while fewer rows are shown than
 * the stored total. Tapping a row marks it read in the stored data and on the server, updates the
 * tab counter through the host, then opens the order's page by deep link.
 */
package id.co.quasalix.gcm.notification.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.gcm.api.PushReadApi;
import id.co.quasalix.gcm.notification.BaseNotificationFragment;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

/**
 * Order notification tab, pages of 20 for the logged-in member; a guest sees the login panel.
 * QAFragment reuses its views, refresh and paging with its own adapter, api and empty view.
 */
public class OrderFragment extends BaseNotificationFragment {
    /**
     * Set by createAdapter. loadData reads its item count to work out the page, so an override of
     * createAdapter must assign it as well.
     */
    protected MyRecyclerViewAdapter adapter;
    protected View nextPageProgressBar;
    protected HCustomProgressbar hcpView;
    protected OrderNotificationEmptyView emptyView;
    protected LoadDataErrorView loadDataErrorView;
    protected MyRefreshView myRefreshView;
    protected RecyclerView recyclerView;
    private View flData;
    private View flLogin;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_notification_order;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup root) {
        flData = root.findViewById(R.id.flData);
        flLogin = root.findViewById(R.id.flLogin);
        // Guests use this to reach login; load shows this panel in place of the list.
        root.findViewById(R.id.tvRegistration).setOnClickListener(v -> LoginActivity.open(getContext()));

        nextPageProgressBar = root.findViewById(R.id.nextPageProgressBar);
        // Every state view starts hidden or stopped, so only load and drawData decide what shows.
        nextPageProgressBar.setVisibility(View.GONE);
        hcpView = root.findViewById(R.id.hcpView);
        hcpView.hideAnimation();
        emptyView = root.findViewById(R.id.emptyView);
        // Subclasses change the empty view only through getEmptyViewLayout.
        emptyView.setLayout(getEmptyViewLayout());
        emptyView.setVisibility(View.GONE);
        loadDataErrorView = root.findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setVisibility(View.GONE);
        loadDataErrorView.setListener(() -> load(true));

        myRefreshView = root.findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(() -> load(true));

        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // createAdapter runs once per init and assigns adapter before any load.
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void start() {
        load(false);
    }

    @Override
    public void reload() {
        load(true);
    }

    /**
     * Members get their list; a guest gets the login panel and an empty counter.
     */
    private void load(boolean isRefresh) {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        boolean logged = memberInfo != null && memberInfo.isLogged();
        flData.setVisibility(logged ? View.VISIBLE : View.GONE);
        flLogin.setVisibility(logged ? View.GONE : View.VISIBLE);
        if (!logged) {
            // Stops a spinner a pull gesture may have started, since no request will end it.
            myRefreshView.setRefreshing(false);
            // getTab picks the counter to reset: 1 is this order tab, and any other value means
            // the Q&A tab.
            if (getTab() == 1) setOrderCounter();
            else setQNACounter();
            return;
        }
        loadData(memberInfo, isRefresh);
    }

    protected MyRecyclerViewAdapter createAdapter() {
        adapter = new OrderNotificationAdapter(getContext());
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int itemCount) {
                OrderNotificationData data = AppData.getInstance(getContext()).getOrderNotificationData();
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                // More pages are fetched only while fewer rows are shown than data.total. With 20
                // of 45 shown it loads; with 45 of 45 it stops; with no stored data it makes no
                // request.
                if (data != null && itemCount < data.total && memberInfo != null && memberInfo.isLogged()) {
                    nextPageProgressBar.setVisibility(View.VISIBLE);
                    // false makes loadData derive the page from the rows already shown, and the
                    // full-screen loader shows along with the page bar.
                    loadData(memberInfo, false);
                }
            }

            @Override
            public void onClick(Object item, int position, RecyclerView.ViewHolder holder) {
                // Read here and on the server, then the order's page opens.
                OrderNotificationItemData itemData = (OrderNotificationItemData) item;
                OrderNotificationData data = AppData.getInstance(getContext()).getOrderNotificationData();
                // Only an unread row lowers totalUnRead, so a second tap is not counted twice.
                // Each stored entry with the same id is marked read, and the data is stored again.
                if (!"Y".equalsIgnoreCase(itemData.read) && data != null) {
                    data.totalUnRead--;
                    for (OrderNotificationItemData stored : data.list) {
                        if (stored.id != null && stored.id.equals(itemData.id)) stored.read = "Y";
                    }
                    AppData.getInstance(getContext()).setOrderNotificationData(data);
                }
                // Marks the tapped object as well, whether or not it is one of the stored entries,
                // so the redrawn row shows as read.
                itemData.read = "Y";
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if (memberInfo != null && memberInfo.isLogged()) {
                    // With no listener the read call's result is not awaited, and the counter
                    // update and routing go on at once.
                    PushReadApi pushReadApi = new PushReadApi(getContext(), null);
                    pushReadApi.addParam("id", itemData.id);
                    pushReadApi.addParam("memId", memberInfo.memberInfo.email, false);
                    pushReadApi.addParam("type", "order");
                    pushReadApi.execute();
                }
                setOrderCounter();
                adapter.notifyDataSetChanged();

                // Opens the order's page from its order number through the deep-link router.
                DeepLinkingActivity.routeUrl(getContext(), "eleveniapush://order/" + itemData.ordNo, false);
            }
        });
        return adapter;
    }

    protected void loadData(MemberInfo memberInfo, boolean isRefresh) {
        // A refresh always asks for page 1. Otherwise the page is 1 + floor(shown / 20): 40 rows
        // shown gives page 3, and 35 gives page 2.
        final int page = !isRefresh ? 1 + (int) Math.floor(adapter.getItemListCount() / 20.0) : 1;
        // A refresh shows no full-screen loader.
        if (!isRefresh) hcpView.showAnimation();
        // Both are hidden so an earlier empty or error state does not stay over the new result.
        emptyView.setVisibility(View.GONE);
        loadDataErrorView.setVisibility(View.GONE);

        OrderNotificationApi api = new OrderNotificationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                OrderNotificationData data = AppData.getInstance(getContext()).getOrderNotificationData();
                // If a list is stored, a failed request falls back to drawing it; the error
                // message shows only when nothing is stored.
                if (data != null && data.list != null) {
                    drawData();
                } else {
                    hcpView.hideAnimation();
                    myRefreshView.setRefreshing(false);
                    nextPageProgressBar.setVisibility(View.GONE);
                    loadDataErrorView.setMessage(message);
                    loadDataErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                drawData();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                drawData();
            }
        });
        api.addParam("pageNum", Integer.toString(page));
        // isRefresh is passed on to the api's execute.
        api.execute(isRefresh);
    }

    /**
     * Draws the stored list, as the api keeps every page loaded.
     */
    private void drawData() {
        nextPageProgressBar.setVisibility(View.GONE);
        myRefreshView.setRefreshing(false);
        hcpView.hideAnimation();

        OrderNotificationData data = AppData.getInstance(getContext()).getOrderNotificationData();
        // Cleared first so the stored list replaces the rows instead of being added to them.
        adapter.clear();
        if (data != null && data.list != null) {
            // An empty stored list shows the empty view. Null data or a null list leaves the rows
            // empty without the empty view.
            if (data.list.size() == 0) emptyView.setVisibility(View.VISIBLE);
            else adapter.setList(data.list);
        }
        adapter.notifyDataSetChanged();
        // Each draw brings this tab's unread counter up to date.
        setOrderCounter();
    }

    protected int getTab() {
        // 1 marks the order tab; load uses it to choose which counter to reset.
        return 1;
    }

    protected int getEmptyViewLayout() {
        return R.layout.view_notification_order_empty;
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public boolean back() {
        // false: this tab does not handle back itself.
        return false;
    }

    @Override
    protected String getAppIndexingTitle() {
        // No app-indexing title or url is given for this tab.
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
