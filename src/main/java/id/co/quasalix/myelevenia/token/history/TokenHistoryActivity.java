/*
 * Shows a member's token history in a paged list with pull-to-refresh. onCreate wires the views
 * and asks the presenter for data without forcing, while pull-to-refresh and the error view's
 * retry force a reload. Reaching the end of the list asks for the next page, using the current
 * item count as offset. The presenter answers through the ITokenHistoryView callbacks, which fill
 * the adapter, show the total as subtitle and switch the next-page, error and empty views; the
 * draw and empty callbacks first stop both loading indicators.
 */
package id.co.quasalix.myelevenia.token.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupInfoActivity;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.myelevenia.token.reward.TokenInfoDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class TokenHistoryActivity extends PopupInfoActivity implements ITokenHistoryContract.ITokenHistoryView {

    private TokenHistoryAdapter adapter;
    /**
     * Original text of the next-page indicator, kept so onNextPage can restore it after
     * onNextPageError has replaced it.
     */
    private CharSequence nextPageText;

    @Override
    protected String getName() {
        // Also used as the screen title in onCreate.
        return "Riwayat Token";
    }

    /**
     * A user who is not logged in is sent to login with MY_QUASALIX as referrer, and the history
     * screen is not opened.
     */
    public static void open(Context context) {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(context, LoginReferrer.MY_QUASALIX);
            return;
        }

        context.startActivity(new Intent(context, TokenHistoryActivity.class));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Other methods cast presenter to TokenHistoryPresenter, so this must keep returning that
        // type.
        return new TokenHistoryPresenter(this, this);
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addContentView(R.layout.activity_token_history);
        setTitle(getName());
        ((HCustomProgressbar) findViewById(R.id.hcpView)).hideAnimation();
        ((TextView) findViewById(R.id.nextPageProgressBar)).setVisibility(View.GONE);
        nextPageText = ((TextView) findViewById(R.id.nextPageProgressBar)).getText();
        ((MyRefreshView) findViewById(R.id.myRefreshView)).setOnRefreshListener(this::reload);
        LoadDataErrorView loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        // Starts hidden; its retry calls reload, the same as pull-to-refresh.
        loadDataErrorView.setVisibility(View.GONE);
        loadDataErrorView.setListener(this::reload);

        adapter = new TokenHistoryAdapter(this);
        // Row taps do nothing; onLast pages by passing the number of rows already loaded as the
        // offset.
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {

            }

            @Override
            public void onLast(int firstVisibleItem) {
                ((TokenHistoryPresenter) presenter).loadHistory(adapter.getItemCount());
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        WrapperLinearLayoutManager linearLayoutManager = new WrapperLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        ((TokenHistoryPresenter) presenter).loadData(false);
    }

    /**
     * Forces a fresh load, unlike the unforced first load in onCreate.
     */
    private void reload() {
        ((TokenHistoryPresenter) presenter).loadData(true);
    }

    @Override
    protected void showBadgeInfo() {
        // The info badge opens TokenInfoDialog with the Theme_FullDialog style.
        new TokenInfoDialog(this, R.style.Theme_FullDialog).show();
    }

    @Override
    public void drawData(Token data, boolean isData, int totalData, int totalPage) {

    }

    @Override
    public void onLoadingData() {

    }

    @Override
    public void onLoadDataFailed(String errorMsg) {

    }

    @Override
    public void onNextPage() {
        ((TextView) findViewById(R.id.nextPageProgressBar)).setText(nextPageText);
        // Restoring the text first replaces any failure message left from an earlier
        // onNextPageError.
        findViewById(R.id.nextPageProgressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onNextPageError() {
        TextView nextPageProgressBar = (TextView) findViewById(R.id.nextPageProgressBar);
        nextPageProgressBar.setText(R.string.next_product_failed);
        // The failure text stays for 3000 ms, then the indicator hides; the lambda holds the view
        // found above.
        nextPageProgressBar.postDelayed(() -> nextPageProgressBar.setVisibility(View.GONE), 3000);
    }

    @Override
    public void onHistoryDraw(Token data, int totRcrd) {
        // Stops both loaders first, then hides the next-page, error and empty views before the
        // rows are replaced.
        clear();
        findViewById(R.id.nextPageProgressBar).setVisibility(View.GONE);
        findViewById(R.id.loadDataErrorView).setVisibility(View.GONE);
        findViewById(R.id.llEmptyList).setVisibility(View.GONE);

        // totRcrd goes to the adapter, which passes it to removeAll before adding this page's
        // rows.
        adapter.setHistory(data, totRcrd);
        // Reads data.tokenDetails.total, so data must carry tokenDetails here even though the
        // adapter accepts null details.
        gnbView.setSubTitle("Token Saya: " + data.tokenDetails.total);
    }

    @Override
    public void onHistoryDrawCached(Token data) {
        clear();
        findViewById(R.id.nextPageProgressBar).setVisibility(View.GONE);
        findViewById(R.id.loadDataErrorView).setVisibility(View.GONE);
        findViewById(R.id.llEmptyList).setVisibility(View.GONE);

        // Cached data goes through the setHistory variant that calls clear() and takes no record
        // count.
        adapter.setHistory(data);
        gnbView.setSubTitle("Token Saya: " + data.tokenDetails.total);
    }

    @Override
    public void onHistoryEmpty() {
        clear();
        // Only the empty view is shown; the next-page and error views keep whatever visibility
        // they had.
        findViewById(R.id.llEmptyList).setVisibility(View.VISIBLE);
    }

    /**
     * Stops the progress animation and the pull-to-refresh spinner.
     */
    private void clear() {
        ((HCustomProgressbar) findViewById(R.id.hcpView)).hideAnimation();
        ((MyRefreshView) findViewById(R.id.myRefreshView)).setRefreshing(false);
    }
}
