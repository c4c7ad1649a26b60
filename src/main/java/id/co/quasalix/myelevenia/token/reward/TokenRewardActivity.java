/*
 * Shows the member's token balance and a list of token rewards, with a pager of deal rewards above
 * the list. `open` sends users who are not logged in to the login screen; otherwise it starts this
 * screen with a `reload` flag that `onCreate` reads and hands to the first list load. `initLayout`
 * wires the views, then asks `TokenRewardPresenter` for the header balance and the reward list.
 * The presenter answers through the view callbacks: `onLoadingData`, then `onRedeemDraw`,
 * `onRedeemEmpty` or `onLoadDataFailed`, plus `onDrawHeader`. A tapped reward's holder is kept in
 * `tokenHolder` until the presenter calls `onPerformRewardDetail`, which opens the redeem screen
 * with that holder's image.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.PopupInfoActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.token.history.Token;
import id.co.quasalix.myelevenia.token.history.TokenHistoryActivity;
import id.co.quasalix.myelevenia.token.reward.redeem.TokenRedeemActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.pdp.api.ProductDetailApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.List;

public class TokenRewardActivity extends PopupInfoActivity implements ITokenRewardContract.ITokenRewardView {

    /**
     * Holder of the most recently tapped reward row. It is set in the adapter click listener just
     * before `performRewardDetail` runs.
     */
    private TokenRewardHolder tokenHolder;

    /**
     * A missing or logged-out member only starts the login screen, and this screen never opens.
     * The `reload` extra becomes the `refresh` argument of the first `loadData` call.
     */
    public static void open(final Context context, boolean reload) {

        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(context, LoginReferrer.MY_QUASALIX);
            return;
        }

        Intent i = new Intent(context, TokenRewardActivity.class);
        i.putExtra("reload", reload);
        context.startActivity(i);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The activity is passed as both the view and the context. Other methods cast the
        // inherited `presenter` field back to `TokenRewardPresenter`.
        return new TokenRewardPresenter(this, this);
    }

    @Override
    protected void showBadgeInfo() {
        // Opens the info dialog in the full-screen dialog theme.
        TokenInfoDialog tokenInfoDialog = new TokenInfoDialog(TokenRewardActivity.this, R.style.Theme_FullDialog);
        tokenInfoDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private MyRefreshView myRefreshView;
    private LoadDataErrorView loadDataErrorView;
    private TokenRewardAdapter adapter;
    private TextView nextPageProgressBar;
    private HCustomProgressbar hcpView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatch is on the result code that the launched screen returned. Codes not listed here
        // are ignored after the superclass handles the result.
        switch (resultCode) {
            // Requests fresh header data. `reload()` then requests it again and also forces a new
            // list fetch.
            case 3521:
                ((TokenRewardPresenter) presenter).loadMyQuasalixData(true);
                reload();
                break;

            // The screen finishes even when the presenter returns early because no preload link is
            // stored.
            case 3522:
                ((TokenRewardPresenter) presenter).openMokado();
                finish();
                break;

            // Expects the returned intent to carry "prdNo". The product page opens later from the
            // API callback, and this screen finishes only once the page has been opened.
            case 3523:
                String prdNo = data.getStringExtra("prdNo");
                openProductDetailPage(prdNo);
                break;

            // Opens the benefit screen with argument 0 and closes this one.
            case 3520:
                BenefitActivity.open(this, 0);
                finish();
                break;
        }

    }

    /**
     * Both the network response and a cache hit go through `apiListenerOnCached`, which reads the
     * product from `AppData` by `prdNo` rather than from the response. A null entry shows an alert
     * and keeps this screen open. Otherwise the cached detail is copied into a `Product`, the page
     * opens with an image URL resolved through `GlideImageView`, and this screen finishes.
     */
    private void openProductDetailPage(final String prdNo) {
        ProductDetailApi api = new ProductDetailApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorInfo) {
                SimpleAlertDialog.show(TokenRewardActivity.this, "", "Gagal mengambil informasi produk");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                ProductDetailData data = AppData.getInstance(TokenRewardActivity.this).getProductDetailData(prdNo);

                if (data == null) {
                    SimpleAlertDialog.show(TokenRewardActivity.this, "", "Gagal mengambil informasi produk");
                    return;
                }

                Product product = new Product();
                product.copy(data);

                ProductDetailPageActivity.open(TokenRewardActivity.this, product, GlideImageView.getImageUrl(TokenRewardActivity.this, product.image), null);
                finish();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                apiListenerOnCached(api);
            }
        });
        // The product number must be set as the API id before `execute`, because it selects which
        // product is fetched.
        api.setId(prdNo);
        api.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        boolean reload = intent.getBooleanExtra("reload", false);

        initLayout(reload);
    }

    private void initLayout(final boolean reload) {

        // The layout must be added before any `findViewById` below, or those lookups find nothing.
        addContentView(R.layout.activity_token_reward);

        setTitle(getName());

        hcpView = findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        // Four header views open token history: the icon, the title, the balance text and the
        // history icon.
        findViewById(R.id.activity_token_reward_header_icon).setOnClickListener(v -> TokenHistoryActivity.open(this));
        findViewById(R.id.activity_token_reward_header_title).setOnClickListener(v -> TokenHistoryActivity.open(this));
        findViewById(R.id.tvToken).setOnClickListener(v -> TokenHistoryActivity.open(this));
        findViewById(R.id.activity_token_reward_header_history_icon).setOnClickListener(v -> TokenHistoryActivity.open(this));

        final TokenRewardPresenter tokenPresenter = (TokenRewardPresenter) presenter;

        TokenFilterView filterView = findViewById(R.id.tokenFilterView);
        // Stores the chosen filter, then reloads without a forced refresh. `getProducts` applies
        // the filter on every load, so a cached map is re-filtered without a new network call.
        filterView.setTokenFilterListener(data -> {
            tokenPresenter.setTokenFilter(data);
            tokenPresenter.loadData(false);
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterView.showOptions();
            }
        });

        nextPageProgressBar = findViewById(R.id.nextPageProgressBar);
        nextPageProgressBar.setVisibility(View.GONE);

        // The header balance is loaded without forcing a refresh. Pull-to-refresh and the error
        // retry both call `reload()`, which forces one.
        tokenPresenter.loadMyQuasalixData(false);

        final TokenRewardActivity activity = this;

        myRefreshView = findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(() -> activity.reload());

        loadDataErrorView = findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setVisibility(View.GONE);
        loadDataErrorView.setListener(() -> {
            activity.reload();
        });

        adapter = new TokenRewardAdapter(this);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object object, int position, RecyclerView.ViewHolder holder) {
                TokenReward reward = (TokenReward) object;
                // Saved so that `onPerformRewardDetail` can pass this row's image view to the
                // redeem screen.
                tokenHolder = (TokenRewardHolder) holder;
                tokenPresenter.performRewardDetail(reward);
            }

            // Left empty, so reaching the last row loads nothing more.
            @Override
            public void onLast(int position) {

            }
        });

        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new WrapperLinearLayoutManager(this, WrapperLinearLayoutManager.VERTICAL, false));

        recycleView.setAdapter(adapter);

        // Adds a one-column margin decoration of 16dp converted to pixels. For example, at a
        // display density of 2.0 this gives 32px.
        recycleView.addItemDecoration(new LayoutMarginDecoration(1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics())));

        // Hides the filter bar while the user presses or drags, and shows it again on release or
        // cancel. Returning false lets the scroll view still handle the touch.
        findViewById(R.id.nestedScrollView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        filterView.hide();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        filterView.show();
                        break;
                }
                return false;
            }
        });

        // Nested scrolling is turned off so the list scrolls as part of the outer
        // `NestedScrollView` rather than on its own.
        ViewCompat.setNestedScrollingEnabled(recycleView, false);

        // Comes after all views and the adapter are assigned, because `loadData` calls
        // `onLoadingData` at once and the later callbacks use the adapter.
        tokenPresenter.loadData(reload);

        final TextView tvToken = findViewById(R.id.tvToken);
        final NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);

        // Runs on every scroll change. While `tvToken` is at least partly on screen, the bar shows
        // the screen name with no subtitle. Once it scrolls out of view, the title switches and
        // the subtitle repeats the balance text, so the balance stays visible.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            Rect rect = new Rect();
            nestedScrollView.getHitRect(rect);

            if (tvToken.getLocalVisibleRect(rect)) {
                getGNBView().setTitle("quasalix Token");
                getGNBView().setSubTitle(null);
            } else {
                getGNBView().setTitle("Token Saya");
                getGNBView().setSubTitle(tvToken.getText().toString());
            }
        });
    }

    @Override
    protected String getName() {
        return "quasalix Token";
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_token_reward;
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
    public void drawData(Token data, boolean refresh, int total, int count) {

    }

    /**
     * Forces a refresh of both the header balance and the reward list, bypassing the cache
     * interval.
     */
    private void reload() {
        TokenRewardPresenter presenter = (TokenRewardPresenter) this.presenter;
        presenter.loadMyQuasalixData(true);

        presenter.loadData(true);
    }

    @Override
    public void onDrawHeader(String token) {
        ((TextView) findViewById(R.id.tvToken)).setText(token + " Token");
    }

    /**
     * Stops both loading indicators, the central animation and the pull-to-refresh spinner.
     */
    private void clear() {
        hcpView.hideAnimation();
        myRefreshView.setRefreshing(false);
    }

    @Override
    public void onRedeemDraw(List<TokenReward> tokens, List<TokenReward> deals) {
        clear();

        nextPageProgressBar.setVisibility(View.GONE);
        findViewById(R.id.llEmptyList).setVisibility(View.GONE);
        loadDataErrorView.setVisibility(View.GONE);
        findViewById(R.id.activity_token_reward_list_title).setVisibility(View.VISIBLE);

        adapter.clear();
        adapter.setList(tokens);
        adapter.setDealRewards(deals);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRedeemEmpty() {
        clear();
        adapter.clear();
        adapter.notifyDataSetChanged();

        findViewById(R.id.llEmptyList).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_token_reward_list_title).setVisibility(View.GONE);
    }

    @Override
    public void onPerformRewardDetail(TokenReward reward) {
        TokenRedeemActivity.open(this, reward, tokenHolder.getImageView());
    }

    @Override
    public void onLoadDataFailed(String error) {
        // When rows are already shown, they stay on screen and the update-failed message appears
        // for 3000ms. Only with an empty list does the full error view replace the content.
        if (adapter.getItemListCount() > 0) {
            clear();
            nextPageProgressBar.setText(R.string.update_failed);
            nextPageProgressBar.setVisibility(View.VISIBLE);
            nextPageProgressBar.postDelayed(() -> nextPageProgressBar.setVisibility(View.GONE), 3000);
            return;
        }

        nextPageProgressBar.setVisibility(View.GONE);

        hcpView.hideAnimation();
        myRefreshView.setRefreshing(false);

        loadDataErrorView.setVisibility(View.VISIBLE);
        findViewById(R.id.activity_token_reward_list_title).setVisibility(View.GONE);
    }

    @Override
    public void onLoadingData() {
        // The central animation is skipped during a pull-to-refresh, so two loading indicators
        // never show at once.
        if (!myRefreshView.isRefreshing())
            hcpView.showAnimation();

        loadDataErrorView.setVisibility(View.GONE);
        nextPageProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOpenWeb(String url, String title) {
        DeepLinkingActivity.routeUrlWithTitle(this, url, title);
    }
}
