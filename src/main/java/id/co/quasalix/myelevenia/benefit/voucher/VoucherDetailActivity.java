/*
 * Shows one voucher's details in a popup screen. open passes the voucher as a JSON extra, and
 * processIntent decodes it, draws it at once and then asks VoucherDetailApi for fuller details.
 * Those details replace the view when they arrive or when they are found in cache. Pull-to-refresh
 * repeats the request with force set. All three API outcomes lead to setData, which picks the
 * discount label and value by kind and shows or hides the target category list and the product
 * link.
 */
package id.co.quasalix.myelevenia.benefit.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.baseview.LIView;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherDetail;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherDetailApi;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherDetailEx;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherDetailItem;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class VoucherDetailActivity extends PopupActivity {

    /**
     * Voucher decoded from the latest intent. loadData reads its counponNo and issCupnNo as
     * request parameters.
     */
    private VoucherDetail voucherDetail;

    private HCustomProgressbar hCustomProgressbar;
    private View llTarget;
    private LIView liView;
    private TextView tvVoucherType, tvExpireDate, tvDiscTitle, tvDiscount, tvProductName, tvProductDetailLink;
    private MyRefreshView myRefreshView;

    public static void open(Context context, VoucherDetail voucherDetail) {
        Intent intent = new Intent(context, VoucherDetailActivity.class);
        // REORDER_TO_FRONT brings a running instance forward instead of starting another one, so
        // the new voucher arrives through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The voucher is sent as a Gson JSON string and decoded again in processIntent.
        intent.putExtra("voucherDetail", new Gson().toJson(voucherDetail));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_voucher_detail);

        setTitle("Detail Voucher");

        hCustomProgressbar = (HCustomProgressbar) findViewById(R.id.hCustomProgressbar);
        tvVoucherType = (TextView) findViewById(R.id.tvVoucherType);
        tvExpireDate = (TextView) findViewById(R.id.tvExpireDate);
        tvDiscTitle = (TextView) findViewById(R.id.tvDiscTitle);
        tvDiscount = (TextView) findViewById(R.id.tvDiscount);
        tvProductName = (TextView) findViewById(R.id.tvProductName);
        tvProductDetailLink = (TextView) findViewById(R.id.tvProductDetailLink);
        llTarget = findViewById(R.id.llTarget);
        liView = (LIView) findViewById(R.id.liView);

        myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
        // Pull-to-refresh forces a request. The progress bar stays hidden because loadData skips
        // it while the refresh spinner is active.
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // Runs after all views are found, because it draws into them immediately.
        processIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent keeps returning the first intent and only this
        // call sees the new extra.
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        // A missing or empty extra closes the screen, because nothing can be shown or requested
        // without a voucher.
        if (intent == null || !intent.hasExtra("voucherDetail")) {
            finish();
            return;
        }
        String voucherDetailJson = intent.getStringExtra("voucherDetail");
        if (voucherDetailJson == null || voucherDetailJson.length() == 0) {
            finish();
            return;
        }
        voucherDetail = new Gson().fromJson(voucherDetailJson, new TypeToken<VoucherDetail>(){}.getType());
        // The list entry is drawn first through its copy, so the screen is filled before the
        // detail request answers.
        VoucherDetailItem item = VoucherDetailItem.copy(voucherDetail);
        setData(item);
        loadData(false);
    }

    private void loadData(final boolean force) {
        // Only one of the progress bar and the refresh spinner is shown. Every callback hides
        // both.
        if (!myRefreshView.isRefreshing()) hCustomProgressbar.showAnimation();
        final VoucherDetailApi api = new VoucherDetailApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                hCustomProgressbar.hideAnimation();
                myRefreshView.setRefreshing(false);
                // The cache key joins the two request parameters with an underscore. For example,
                // couponNo "A1" and issCupnNo "B2" give "A1_B2".
                String couponNo = ConvertUtil.toString(api.getParam("couponNo"));
                String issCupnNo = ConvertUtil.toString(api.getParam("issCupnNo"));
                VoucherDetailEx data = AppData.getInstance(VoucherDetailActivity.this).getDetailVoucherData(couponNo + "_" + issCupnNo);
                // Only the first entry of couponGiftInfoBOList is drawn. A null or empty list
                // leaves the current view unchanged.
                if (data != null && data.couponGiftInfoBOList != null && data.couponGiftInfoBOList.size() != 0) {
                    setData(data.couponGiftInfoBOList.get(0));
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hCustomProgressbar.hideAnimation();
                myRefreshView.setRefreshing(false);
                String couponNo = ConvertUtil.toString(api.getParam("couponNo"));
                String issCupnNo = ConvertUtil.toString(api.getParam("issCupnNo"));
                // On error the cached detail is used if one exists. The alert appears only when no
                // cached entry is found, so a stale view is shown without a message.
                VoucherDetailEx data = AppData.getInstance(VoucherDetailActivity.this).getDetailVoucherData(couponNo + "_" + issCupnNo);
                if (data != null && data.couponGiftInfoBOList != null && data.couponGiftInfoBOList.size() != 0) {
                    setData(data.couponGiftInfoBOList.get(0));
                    return;
                }
                SimpleAlertDialog.show(VoucherDetailActivity.this, "", message);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hCustomProgressbar.hideAnimation();
                myRefreshView.setRefreshing(false);
                VoucherDetailEx data = (VoucherDetailEx) response.docs;
                if (data != null && data.couponGiftInfoBOList != null && data.couponGiftInfoBOList.size() != 0) {
                    setData(data.couponGiftInfoBOList.get(0));
                }
            }
        });
        // Parameters are added after the listener is built but before execute. The error and cache
        // callbacks read them back to build the cache key.
        api.addParam("couponNo", voucherDetail.counponNo);
        api.addParam("issCupnNo", voucherDetail.issCupnNo);
        api.execute(force);
    }

    private void setData(VoucherDetailItem item) {
        // A null item is ignored, so the last drawn data stays on screen.
        if (item == null) return;
        // Kinds "01" and "02" use the discount title. Any other kind uses the presentation title
        // and shows price as sent. Within "02", a price starting with "Rp" shows maxDisc
        // reformatted as money; any other price is shown as sent.
        if ("01".equalsIgnoreCase(item.kind) || "02".equalsIgnoreCase(item.kind)) {
            tvDiscTitle.setText(R.string.discount);
            if ("02".equalsIgnoreCase(item.kind)) {
                if (item.price.startsWith("Rp")) {
                    tvDiscount.setText(ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(item.maxDisc)));
                } else {
                    tvDiscount.setText(item.price);
                }
            } else {
                tvDiscount.setText(item.price);
            }
        } else {
            tvDiscTitle.setText(R.string.discount_presentation);
            tvDiscount.setText(item.price);
        }
        // kindDetail is rendered as HTML.
        tvVoucherType.setText(Html.fromHtml(item.kindDetail));
        tvExpireDate.setText(item.endDate);
        tvProductName.setText(item.promo);
        // A null or empty category list hides the whole target block. The list view is filled only
        // when there are entries, so old entries can remain in it while the block is hidden.
        boolean isTargetEmpty = item.cateList == null || item.cateList.size() == 0;
        llTarget.setVisibility(isTargetEmpty ? View.GONE : View.VISIBLE);
        if (!isTargetEmpty) {
            liView.setList(item.cateList);
        }
        // An empty prdNo hides the link and clears its listener.
        if (!TextUtils.isEmpty(item.prdNo)) {
            // The lambda captures this item, so each setData call installs a listener for the
            // latest product number.
            tvProductDetailLink.setOnClickListener(v -> {
                Product p = new Product();
                p.productNumber = item.prdNo;
                ProductDetailPageActivity.open(VoucherDetailActivity.this, p, null, null);
            });
            tvProductDetailLink.setVisibility(View.VISIBLE);
        } else {
            tvProductDetailLink.setOnClickListener(null);
            tvProductDetailLink.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getAppIndexingTitle() {
        // This screen gives no app indexing title or URL.
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getName() {
        return "VoucherDetail";
    }
}
