/*
 * Paged list screen: onCreate inflates the recycler layout, wires the adapter, error view and
 * swipe refresh, then starts the first load. loadData works out the page from how many items the
 * adapter holds, asks the subclass for an API object through createApi and runs it. The listener
 * callbacks hide whichever progress indicators are showing and pass the result to the subclass
 * through onResponse or onCached, which fill the adapter. The next page is requested from the
 * adapter's onLast callback while the loaded count is below getTotal.
 */
package id.co.quasalix.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperGridLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class BaseRecylerActivity  extends TitleActionBarMainActivity {
    protected MyRecyclerViewAdapter adapter;

    private LoadDataErrorView loadDataErrorView;
    private TextView nextPageProgressBar;
    private HCustomProgressbar hcpView;
    private MyRefreshView myRefreshView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_base_recycler);
        setTitle(getGNBTitle());

        nextPageProgressBar = findViewById(R.id.nextPageProgressBar);
        // The layout's original loading text is kept so it can be put back after a failed page has
        // replaced it with the failure message.
        final CharSequence nextPageLoadingText = nextPageProgressBar.getText();
        nextPageProgressBar.setVisibility(View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A grid with a span count of 1, so items lie in a single column.
        recyclerView.setLayoutManager(new WrapperGridLayoutManager(this, 1));
        adapter = createAdapter();
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object item, int position, RecyclerView.ViewHolder vh) {
                onAdapterItemSelected(item, position, vh);
            }

            @Override
            public void onLast(int lastVisibleItemPosition) {
                // The adapter passes the number of loaded items: load the next page unless all
                // of them are loaded.
                if( lastVisibleItemPosition >= getTotal() ) return;

                nextPageProgressBar.setText(nextPageLoadingText);
                nextPageProgressBar.setVisibility(View.VISIBLE);
                loadData(false);
            }
        });
        recyclerView.setAdapter(adapter);

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        // Hidden at start; loadData shows it again for the first page or a refresh.
        hcpView.hideAnimation();

        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                // Reload passes refresh=false, so the page comes from the current item count; with
                // an empty adapter that is page 1.
                BaseRecylerActivity.this.loadData(false);
            }
        });

        myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseRecylerActivity.this.loadData(true);
            }
        });

        // The initial load; with an empty adapter getPage gives 1, so the full-screen progress
        // animation is shown.
        loadData(false);
    }

    @Override
    protected abstract String getGNBTitle();

    /**
     * Total number of items available, compared with the value the adapter passes to onLast.
     */
    protected abstract int getTotal();

    /**
     * Page size used by getPage; returning 0 makes getPage return 0.
     */
    protected abstract int getLimit();

    protected abstract MyRecyclerViewAdapter createAdapter();

    protected abstract void onAdapterItemSelected(final Object item, final int position, final RecyclerView.ViewHolder vh);

    /**
     * Receives the page from getPage and the refresh flag; the returned API is executed with the
     * same flag.
     */
    protected abstract BaseApi createApi(final ApiListener apiListener, final int page, final boolean refresh);

    protected abstract void onResponse(final BaseApi api, final ApiResponse response, final MyRecyclerViewAdapter adapter);

    protected abstract void onCached(final BaseApi api, final MyRecyclerViewAdapter adapter);

    protected void loadData(final boolean refresh) {
        int page = getPage();
        // The full-screen animation is shown only for a refresh or the first page, and not while
        // the swipe-refresh spinner is already running. Later pages rely on the footer text
        // instead.
        if( refresh || page <= 1 ) {
            if ( myRefreshView.isRefreshing() == false ) {
                hcpView.showAnimation();
            }
        }
        loadDataErrorView.setVisibility(View.GONE);

        ApiListener apiListener = new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                nextPageProgressBar.setVisibility(View.GONE);
                hcpView.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);

                onResponse(api, response, adapter);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);

                // With nothing loaded, the error view replaces the list. Otherwise only a later
                // page shows the failure text in the footer, which hides itself after 3000 ms.
                if ( adapter.getItemListCount() == 0 ) {
                    loadDataErrorView.setMessage(errorMessage);
                    loadDataErrorView.setVisibility(View.VISIBLE);
                } else {
                    // The page is worked out again from the adapter's count at the moment the
                    // error arrives.
                    if (getPage() > 1) {
                        nextPageProgressBar.setText(R.string.next_product_failed_1);
                        nextPageProgressBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nextPageProgressBar.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                nextPageProgressBar.setVisibility(View.GONE);
                hcpView.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);

                onCached(api, adapter);
            }
        };
        BaseApi api = createApi(apiListener, page, refresh);
        api.execute(refresh);
    }

    /**
     * Page number = floor(itemCount / limit) + 1. With a limit of 20: 0 items gives 1, 40 items
     * gives 3, and 45 items gives floor(2.25) + 1 = 3. A limit of 0 returns 0 so nothing divides
     * by zero.
     */
    private int getPage() {
        int limit = getLimit();
        if( limit == 0 ) return 0;

        double size = adapter.getItemCount();
        double page = Math.floor( size / limit);
        return (int) (page + 1);
    }

}
