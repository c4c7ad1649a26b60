/*
 * Lists rewards that can be bought with tokens in a RecyclerView whose header is
 * ChangeTokenProductHeaderRecyclerView. Loading starts 200 ms after start(). It is repeated with
 * reload true on swipe-to-refresh or on the error view's retry. Each load sends two requests: one
 * for member info, which refreshes the header's token total, and one for token products, which
 * builds the header tabs. Both handlers read their results from AppData rather than from the
 * response. Picking a header tab swaps the adapter's rows for that tab's rewards.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.LinkedHashTreeMap;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.myelevenia.benefit.token.change.product.api.TokenChangeProductApi;
import id.co.quasalix.myelevenia.token.reward.TokenReward;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.List;

public class ChangeWithProductFragment extends BaseFragment {
    private ProductTokenAdapter adapter;
    private ChangeTokenProductHeaderRecyclerView header;
    private HCustomProgressbar tokenProductHcpView;
    private LoadDataErrorView tokenProductLoadDataErrorView;
    /**
     * Null until the first tab is picked; it doubles as the flag that adds the footer only once,
     * even across reloads.
     */
    private View viewFooter;
    private MyRefreshView myRefreshView;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_change_with_product;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup layout) {
        adapter = new ProductTokenAdapter(getContext());

        header = new ChangeTokenProductHeaderRecyclerView(getContext());
        header.setListener(new OnChangeTokenListener() {
            @Override
            public void onChangeTokenTab(List<TokenReward> tokenProductList) {
                // A null list, such as one for a key the header could not match, leaves the
                // current rows in place.
                if(tokenProductList != null){
                    adapter.clear();
                    adapter.add(tokenProductList);
                    adapter.notifyDataSetChanged();
                }

                if (viewFooter == null) {
                    viewFooter = LayoutInflater.from(getContext()).inflate(R.layout.view_text_token_product_footer, null);
                    adapter.addFooter(viewFooter);
                }
            }
        });

        adapter.addHeader(header);

        RecyclerView productTokenRecyclerView = (RecyclerView) layout.findViewById(R.id.productTokenRecyclerView);
        productTokenRecyclerView.setAdapter(adapter);
        productTokenRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        tokenProductHcpView = (HCustomProgressbar) layout.findViewById(R.id.tokenProductHcpView);
        adapter.setProgressBar(tokenProductHcpView);

        tokenProductLoadDataErrorView = (LoadDataErrorView) layout.findViewById(R.id.tokenProductLoadDataErrorView);
        tokenProductLoadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                loadData(true);
            }
        });

        myRefreshView = (MyRefreshView) layout.findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    private void loadData(final boolean reload) {
        // The centre progress bar is skipped during a swipe refresh, which already shows its own
        // indicator.
        if (!myRefreshView.isRefreshing()) {
            tokenProductHcpView.showAnimation();
        }

        // Hidden before every attempt so a retry starts without the previous error.
        tokenProductLoadDataErrorView.setVisibility(View.GONE);

        MyQuasalixApi myQuasalixApi = new MyQuasalixApi(getContext(), new ApiListener() {
            // A failed member info request leaves the header total as it was.
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {

            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                header.setData(memberInfo);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse result) {
                // The handler reads AppData, so a fresh response renders the same way as a cache
                // hit.
                apiListenerOnCached(api);
            }
        });
        myQuasalixApi.execute(reload);

        TokenChangeProductApi api = new TokenChangeProductApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                tokenProductHcpView.hideAnimation();
                myRefreshView.setRefreshing(false);

                LinkedHashTreeMap<String, List<TokenReward>> tokenProduct = AppData.getInstance(getContext()).getTokenProduct();
                // With no cached products, the full error view with retry replaces the content.
                // Otherwise the old data stays visible with a short failure message.
                if (tokenProduct == null) {
                    tokenProductLoadDataErrorView.setVisibility(View.VISIBLE);
                    tokenProductLoadDataErrorView.setMessage(errorMessage);
                } else {
                    showMessageErrorView(R.string.update_failed);
                    // Calls this listener's own cached handler, which renders the cached map; with
                    // reload true, the header rebuilds its tabs from that older data.
                    apiListenerOnCached(api);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                myRefreshView.setRefreshing(false);
                tokenProductHcpView.hideAnimation();

                LinkedHashTreeMap<String, List<TokenReward>> tokenProduct = AppData.getInstance(getContext()).getTokenProduct();

                if (tokenProduct != null) {
                    // With reload false, the header ignores the map if its tabs already exist.
                    // With reload true, it rebuilds them and clicks the previously selected index
                    // again.
                    header.setData(tokenProduct,reload);
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse result) {
                apiListenerOnCached(api);
            }
        });
        api.execute(reload);
    }

    @Override
    public void start() {
        // The first load of each start waits 200 ms.
        tokenProductHcpView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // reload false lets the header keep any tabs it already built.
                loadData(false);
            }
        }, 200);
    }

    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {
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
}
