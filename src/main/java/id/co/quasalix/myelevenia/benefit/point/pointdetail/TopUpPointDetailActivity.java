/*
 * Shows the detail of one top-up order picked from the point history. open passes the PoinDetail
 * as JSON; processIntent parses it, clears the stored detail and calls loadData, which asks
 * TopUpPointDetailApi for the order named in the entry's type. Each outcome, fresh, cached or
 * error with stored data, ends in drawData, which stops both spinners and fills the views from the
 * info entry matching the entry's point amount. Pull-to-refresh and the retry button on the error
 * view both call loadData again.
 */
package id.co.quasalix.myelevenia.benefit.point.pointdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.benefit.point.api.PoinDetail;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class TopUpPointDetailActivity extends PopupActivity {

    private TextView tvTrx;
    private TextView tvTrxDate;
    private TextView tvPoint;
    private TextView tvPaymentMethod;
    private TextView tvExpired;
    private TextView tvPointBonus;
    private TextView tvExpiredBonus;
    private TextView tvSubTotal;
    private LoadDataErrorView loadDataErrorView;
    private HCustomProgressbar hcpView;
    private MyRefreshView refreshView;
    /**
     * History entry from the intent; its type yields the order number and its amt picks the info
     * entry to show.
     */
    private PoinDetail poinDetail;

    public static void open(Context context, PoinDetail poinDetail) {
        Intent intent = new Intent(context, TopUpPointDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The entry travels as a Gson JSON string, read back under the same "poinDetail" key in
        // processIntent.
        intent.putExtra("poinDetail", new Gson().toJson(poinDetail));
        context.startActivity(intent);
    }

    @Override
    protected String getName() {
        return "Detail Poin";
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Detail Poin";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getOrderPointDetail.do";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_top_up_point_detail);
        this.setTitle("Detail Poin");

        tvTrx = (TextView) findViewById(R.id.tvTrx);
        tvTrxDate = (TextView) findViewById(R.id.tvTrxDate);
        tvPoint = (TextView) findViewById(R.id.tvPoint);
        tvPaymentMethod = (TextView) findViewById(R.id.tvPaymentMethod);
        tvExpired = (TextView) findViewById(R.id.tvExpired);
        tvPointBonus = (TextView) findViewById(R.id.tvPointBonus);
        tvExpiredBonus = (TextView) findViewById(R.id.tvExpiredBonus);
        tvSubTotal = (TextView) findViewById(R.id.tvSubTotal);
        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        // Retry passes false, so the progress bar is shown; refresh passes true and relies on the
        // refresh spinner.
        loadDataErrorView.setListener(() -> loadData(false));
        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        // Hidden at start; loadData shows it only for a retry.
        hcpView.hideAnimation();

        refreshView = (MyRefreshView) findViewById(R.id.refreshView);
        refreshView.setOnRefreshListener(() -> loadData(true));

        // Posted on mBodyView, so the intent is handled after onCreate returns rather than inside
        // it.
        mBodyView.post(() -> processIntent(getIntent()));
    }

    private void processIntent(Intent intent) {
        // Without the extra, or when the JSON parses to null, the activity finishes without
        // loading anything.
        if (!intent.hasExtra("poinDetail")) {
            finish();
            return;
        }

        String poinDetailJson = intent.getStringExtra("poinDetail");
        poinDetail = new Gson().fromJson(poinDetailJson, new TypeToken<PoinDetail>() {
        }.getType());

        if (poinDetail == null) {
            finish();
            return;
        }

        // AppData keeps a single detail, of the order shown last; it is dropped so that another
        // order's detail is never shown as this one's.
        AppData.getInstance(this).setTopUpPointDetail(null);
        // Passes true, the same value pull-to-refresh uses, so the first load starts without the
        // progress bar.
        loadData(true);
    }

    private void loadData(boolean loadLocal) {
        if (!loadLocal) {
            hcpView.showAnimation();
        }
        // Hides an error left by an earlier attempt before the new request.
        loadDataErrorView.setVisibility(View.GONE);

        TopUpPointDetailApi topUpPointDetailApi = new TopUpPointDetailApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String errMessage) {
                hcpView.hideAnimation();
                refreshView.setRefreshing(false);

                // Falls back to the detail AppData holds for this order. The error view appears
                // only when nothing is stored.
                if (AppData.getInstance(TopUpPointDetailActivity.this).getTopUpPointDetail() == null) {
                    loadDataErrorView.setVisibility(View.VISIBLE);
                } else {
                    apiListenerOnCached(baseApi);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
                // Reads what TopUpPointDetailApi stored; processIntent cleared it first, so a null
                // here leaves the views untouched via setData.
                TopUpPointDetail topUpPointDetail = AppData.getInstance(TopUpPointDetailActivity.this)
                        .getTopUpPointDetail();
                drawData(topUpPointDetail);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                // docs is a TopUpPointDetail because TopUpPointDetailApi parses responses with
                // that type.
                TopUpPointDetail topUpPointDetail = (TopUpPointDetail) apiResponse.docs;
                drawData(topUpPointDetail);
            }
        });
        // The order number is the type without its first and last character
        topUpPointDetailApi.addParam("ordNo", poinDetail.type.substring(1, poinDetail.type.length() - 1));
        // For example a type of "X1234Y" sends ordNo "1234"; the type needs at least two
        // characters for substring to succeed.
        topUpPointDetailApi.execute(loadLocal);
    }

    private void drawData(TopUpPointDetail topUpPointDetail) {
        // Both indicators stop before setData so they stop even when setData returns early on
        // incomplete data.
        hcpView.hideAnimation();
        refreshView.setRefreshing(false);
        setData(topUpPointDetail);
    }

    private void setData(TopUpPointDetail topUpPointDetail) {
        // A null detail, payment or info list leaves every view as it was.
        if (topUpPointDetail == null || topUpPointDetail.payment == null || topUpPointDetail.info == null) {
            return;
        }

        tvTrx.setText(topUpPointDetail.payment.trx);
        tvTrxDate.setText(topUpPointDetail.payment.date);
        tvPaymentMethod.setText(topUpPointDetail.payment.method);

        // Every "P" is removed before parsing, and the cast to long drops any fraction, so a
        // parsed 50000.0 becomes 50000.
        long amt = (long) ConvertUtil.moneytoDouble(poinDetail.amt.replace("P", ""));

        // Show the first info entry whose top-up amount matches the point amount
        for (TopUpPointDetailInfo info : topUpPointDetail.info) {
            // Comparison is exact; if no entry matches, the point, expiry, bonus and subtotal
            // views keep their old text.
            if (info.topUp != amt) {
                continue;
            }
            else {
                // For example qty 2 and topUp 50000 show "2 x " followed by longFormat(50000).
                tvPoint.setText(info.qty + " x " + ConvertUtil.longFormat(info.topUp));
                tvExpired.setText(info.expired);
                tvPointBonus.setText(ConvertUtil.longFormat(info.topUpBonus));
                tvExpiredBonus.setText(info.expiredBonus);
                tvSubTotal.setText(ConvertUtil.longFormat(info.subTotal));

                break;
            }
        }
    }
}
