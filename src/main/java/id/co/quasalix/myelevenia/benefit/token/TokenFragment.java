/*
 * Shows the member's token balance and paged token history in the list screen inherited from
 * PointFragment. createAdapter builds a TokenAdapter with a TokenRecyclerHeaderView as its header,
 * and loadData requests pages of limit rows through TokenApi. Page 1, whether fresh or cached,
 * redraws the header and replaces the list from the Token kept in AppData. Later pages append the
 * rows from the response. Pull-to-refresh, the error view's reload, reaching the last row,
 * reload() and start() all go through loadData. initEx and loadData use the header field and
 * adapter, which only createAdapter sets.
 */
package id.co.quasalix.myelevenia.benefit.token;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.benefit.point.PointFragment;
import id.co.quasalix.myelevenia.token.history.Token;
import id.co.quasalix.myelevenia.benefit.token.api.TokenApi;
import id.co.quasalix.myelevenia.benefit.token.change.ChangeTokenActivity;
import id.co.quasalix.util.ConvertUtil;

public class TokenFragment extends PointFragment {

    /**
     * Rows per page. It is sent as rowPerPage and also used to turn the current item count into
     * the next page number.
     */
    private final int limit = 10;
    private TokenAdapter adapter;
    private TokenRecyclerHeaderView tokenRecyclerHeaderView;

    /**
     * Each call builds a new header and overwrites the field, so getLoadDataErrorView returns the
     * error view of the most recently built header.
     */
    protected View createHeader() {
        tokenRecyclerHeaderView = new TokenRecyclerHeaderView(getContext());
        return tokenRecyclerHeaderView;
    }

    protected LoadDataErrorView getLoadDataErrorView() {
        return tokenRecyclerHeaderView.getLoadDataErrorView();
    }

    @Override
    protected void createAdapter() {
        adapter = new TokenAdapter(getContext());
        // The header built here is the one stored in the field, so the error view that loadData
        // shows belongs to the header added to the adapter.
        TokenRecyclerHeaderView recyclerHeaderView = (TokenRecyclerHeaderView) createHeader();
        recyclerHeaderView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the change-token and condition links have cases here. tvHelp is also wired
                // to this listener in setListener, but it matches no case, so a tap on it does
                // nothing.
                switch (v.getId()) {
                    case R.id.tvChangeToken:
                        ChangeTokenActivity.open(getActivity());
                        break;
                    case R.id.tvCondition:
                        TokenConditionDialog dialog = new TokenConditionDialog(getContext());
                        dialog.show();

                        break;
                }
            }
        });
        adapter.addHeader(recyclerHeaderView);
        adapter.setListener(new MyRecyclerViewAdapterListener() {

            @Override
            public void onLast(int position) {
                if (adapter != null) {
                    Token token = AppData.getInstance(getContext()).getToken();
                    int num = token == null ? 0 : token.totRcrd;
                    if (adapter.getItemCount() < num) {
                        nextPageProgressBar.setVisibility(View.VISIBLE);
                        loadData(false, "");
                    }
                }

            }

            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder vh) {

            }
        });
        voucherRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEx() {
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true, "");
            }
        });

        getLoadDataErrorView().setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                loadData(true, "");
            }
        });
    }

    @Override
    protected void loadData(final boolean reload, String remarks) {
        // Integer division already drops the remainder, so 10 items with limit 10 give page 2, and
        // 15 items also give page 2. A reload overrides this with page 1.
        int page = (int) Math.floor(adapter.getItemCount() / limit) + 1;

        if (reload) {
            page = 1;
        }

        // The full loading animation appears only for a first page while the swipe spinner is not
        // already showing. Later pages show the footer progress text instead.
        if (!myRefreshView.isRefreshing() && page == 1) {
            voucherHcpView.showAnimation();
        }
        if (page > 1) {
            nextPageProgressBar.setText(R.string.binding_memuat);
            nextPageProgressBar.setVisibility(View.VISIBLE);
        }

        getLoadDataErrorView().setVisibility(View.GONE);

        TokenApi api = new TokenApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi api, final String message) {
                int pageNum = ConvertUtil.toInt(api.getParam("pageNum"));
                if (pageNum > 1) {
                    nextPageProgressBar.setText(R.string.next_product_failed);
                    nextPageProgressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nextPageProgressBar.setVisibility(View.GONE);
                        }
                    }, 3000);
                } else {
                    nextPageProgressBar.setVisibility(View.GONE);
                    voucherHcpView.hideAnimation();
                    myRefreshView.setRefreshing(false);
                    getLoadDataErrorView().setVisibility(View.VISIBLE);
                    getLoadDataErrorView().setMessage(message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                nextPageProgressBar.setVisibility(View.GONE);
                voucherHcpView.hideAnimation();
                myRefreshView.setRefreshing(false);

                Token token = AppData.getInstance(getContext()).getToken();
                if (token != null) {
                    TokenRecyclerHeaderView recyclerHeaderView = (TokenRecyclerHeaderView) adapter.getHeader(0);
                    recyclerHeaderView.setData(token);
                    adapter.clear();
                    if (token.tokenDetails.history != null) {
                        adapter.add(token.tokenDetails.history);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // A page-1 response goes through the cached path. For a later page, removeAll gets
                // the number of rows before that page (20 for page 3 with limit 10), and then the
                // page's history is appended.
                int page = ConvertUtil.toInt(api.getParam("pageNum"));
                if (page == 1) {
                    apiListenerOnCached(api);
                } else {
                    nextPageProgressBar.setVisibility(View.GONE);
                    voucherHcpView.hideAnimation();
                    myRefreshView.setRefreshing(false);
                    voucherRecyclerView.setVisibility(View.VISIBLE);

                    // Unlike page 1, this history comes straight from response.docs, which must be
                    // a Token.
                    Token token = (Token) response.docs;
                    adapter.removeAll((page - 1) * limit);
                    adapter.add(token.tokenDetails.history);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // A reload sends page 1 directly, and the same reload flag is also passed to execute.
        if (reload) {
            api.addParam("pageNum", "1");
        } else {
            api.addParam("pageNum", Integer.toString(page));
        }
        api.addParam("rowPerPage", Integer.toString(limit));
        api.execute(reload);
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Token - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/pointToken";
    }

    @Override
    public void start() {
        sendAppIndexing(getAppIndexingTitle(), getAppIndexingUrl());

        // Runs the first load 200 ms later on voucherHcpView's queue. loadData(false) derives the
        // page from the current item count, so an empty list requests page 1.
        voucherHcpView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(false, "");
            }
        }, 200);
    }

    @Override
    public void reload() {
        loadData(true, "");
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    public String getTitle() {
        return "Token";
    }
}
