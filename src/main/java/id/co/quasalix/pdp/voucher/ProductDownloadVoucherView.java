/*
 * Shows buttons to download a product's event voucher and cart voucher, plus a link to other
 * vouchers. setData decides which parts are visible and writes the discount labels. A tap on a
 * voucher button checks login and sends a ProductDownloadVoucherApi request with that voucher's
 * coupon number and signature, then shows a dialog chosen by the result code. When the member is
 * not logged in, the request is stored in fields and the login screen opens. The host must call
 * resume afterwards to retry the stored request, and setData drops any stored request.
 */
package id.co.quasalix.pdp.voucher;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

public class ProductDownloadVoucherView extends FrameLayout implements View.OnClickListener {

    private View flDownloadEventVoucher, flDownloadCartVoucher, flOtherVoucher;
    private TextView tvDownloadEventVoucher, tvDownloadCartVoucher;
    private HCustomProgressbar downloadVoucherHcpView;
    private ProductDetailData productDetailData;

    /**
     * True only while a download is waiting for login; it is set by downloadVoucher and cleared by
     * setData, resume or a direct download.
     */
    private boolean logging;
    /**
     * The button, coupon number and signature of the stored request. resume replays them exactly
     * as they were given.
     */
    private View pendingView;
    private String couponNo;
    private String signature;

    public ProductDownloadVoucherView(Context context) {
        super(context);
        init();
    }

    public ProductDownloadVoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductDownloadVoucherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductDownloadVoucherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View parent = inflate(getContext(), R.layout.view_download_voucher, this);
        // In the layout preview only the layout is inflated. Lookups, listeners and hiding are
        // skipped there.
        if(!isInEditMode()) {
            // The view stays hidden until setData finds at least one downloadable voucher.
            setVisibility(View.GONE);

            logging = false;
            downloadVoucherHcpView = (HCustomProgressbar) parent.findViewById(R.id.downloadVoucherHcpView);
            downloadVoucherHcpView.hideAnimation();
            flDownloadEventVoucher = parent.findViewById(R.id.flDownloadEventVoucher);
            flDownloadEventVoucher.setOnClickListener(this);
            flDownloadCartVoucher = parent.findViewById(R.id.flDownloadCartVoucher);
            flDownloadCartVoucher.setOnClickListener(this);
            tvDownloadEventVoucher = (TextView) parent.findViewById(R.id.tvDownloadEventVoucher);
            tvDownloadCartVoucher = (TextView) parent.findViewById(R.id.tvDownloadCartVoucher);
            flOtherVoucher = parent.findViewById(R.id.flOtherVoucher);
            parent.findViewById(R.id.tvOtherVoucher).setOnClickListener(this);
        }
    }

    public void setData(ProductDetailData productDetailData) {
        logging = false;
        this.productDetailData = productDetailData;

        // A voucher counts only when its flag is "Y" (case ignored) and both its signature and
        // coupon number are non-null and non-empty, because both are sent in the download request.
        boolean haveEventPromo = "Y".equalsIgnoreCase(productDetailData.eventCouponYn) &&
                productDetailData.signatureEvent != null &&
                productDetailData.eventCupnNo != null &&
                productDetailData.signatureEvent.length() > 0 &&
                productDetailData.eventCupnNo.length() > 0;

        boolean haveCartPromo = "Y".equalsIgnoreCase(productDetailData.cartCouponYn) &&
                productDetailData.signatureCart != null &&
                productDetailData.cartCupnNo != null &&
                productDetailData.signatureCart.length() > 0 &&
                productDetailData.cartCupnNo.length() > 0;

        setVisibility(haveEventPromo || haveCartPromo ? View.VISIBLE : View.GONE);
        if(haveEventPromo || haveCartPromo) {
            flDownloadEventVoucher.setVisibility(haveEventPromo ? View.VISIBLE : View.GONE);
            flDownloadCartVoucher.setVisibility(haveCartPromo ? View.VISIBLE : View.GONE);

            String sEventDscAmt;
            // A positive fixed amount is shown as money; otherwise the rate is shown with a
            // percent sign. For example, an amount of "0" with a rate of "15" gives "15%". Both
            // labels are filled even when their button is hidden.
            long eventDscAmt = ConvertUtil.toLong(productDetailData.eventDscAmt);
            if (eventDscAmt > 0) {
                sEventDscAmt = ConvertUtil.doubleToMoney(eventDscAmt);
            } else {
                sEventDscAmt = ConvertUtil.toLong(productDetailData.eventDscRt) + "%";
            }
            tvDownloadEventVoucher.setText(ViewUtil.fromHtml("Event Voucher: <b>" + sEventDscAmt + "</b>"));

            String sCartDscAmt;
            long cartDscAmt = ConvertUtil.toLong(productDetailData.cartDscAmt);
            if (cartDscAmt > 0) {
                sCartDscAmt = ConvertUtil.doubleToMoney(cartDscAmt);
            } else {
                sCartDscAmt = ConvertUtil.toLong(productDetailData.cartDscRt) + "%";
            }
            // The "Shopping " prefix depends only on eventCouponYn, not on haveEventPromo. A "Y"
            // flag with an empty signature hides the event button but still gives "Cart Voucher".
            tvDownloadCartVoucher.setText(ViewUtil.fromHtml(("Y".equalsIgnoreCase(productDetailData.eventCouponYn) ? "" : "Shopping ") + "Cart Voucher: <b>" + sCartDscAmt + "</b>"));

            // The link row is shown when either link is non-empty. showOtherVoucher opens the
            // event link first and uses the cart link only when the event link is empty.
            boolean haveLink = productDetailData != null && ((productDetailData.eventCouponLink != null && productDetailData.eventCouponLink.length() > 0) ||
                    (productDetailData.cartCouponLink != null && productDetailData.cartCouponLink.length() > 0));
            flOtherVoucher.setVisibility(haveLink ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flDownloadEventVoucher:
                // Coupon number and signature come from the data last passed to setData, so the
                // buttons must not be tapped before setData has run.
                downloadVoucher(view, productDetailData.eventCupnNo, productDetailData.signatureEvent);
                break;
            case R.id.flDownloadCartVoucher:
                downloadVoucher(view, productDetailData.cartCupnNo, productDetailData.signatureCart);
                break;
            case R.id.tvOtherVoucher:
                showOtherVoucher();
                break;
        }
    }

    private void showOtherVoucher() {
        if (productDetailData != null) {
            if (productDetailData.eventCouponLink != null && productDetailData.eventCouponLink.length() > 0) {
                WebViewActivity.open(getContext(), productDetailData.eventCouponLink);
            } else if (productDetailData.cartCouponLink != null && productDetailData.cartCouponLink.length() > 0) {
                WebViewActivity.open(getContext(), productDetailData.cartCouponLink);
            }
        }
    }

    private void downloadVoucher(final View view, final String couponNo, final String signature) {
        // Login is checked at tap time, and again when resume replays a stored request.
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            // A direct download drops any request still stored from an earlier tap.
            logging = false;
            // The tapped button stays disabled until the request ends, either with an error or
            // with a response, so a second tap cannot send a duplicate request.
            view.setEnabled(false);
            downloadVoucherHcpView.showAnimation();
            ProductDownloadVoucherApi api = new ProductDownloadVoucherApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String error) {
                    view.setEnabled(true);
                    downloadVoucherHcpView.hideAnimation();
                    // The error text from the API layer is shown as it was received.
                    SimpleAlertDialog.show(getContext(), "", error);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {

                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    view.setEnabled(true);
                    downloadVoucherHcpView.hideAnimation();

                    ProductDownloadVoucherData productDownloadVoucherData = (ProductDownloadVoucherData) response.json;

                    // Each known result code has its own message. Codes 201 and 202 share one
                    // message, and 108 shows the same text as any code not listed.
                    if ("00".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Voucher telah berhasil diunduh. Gunakan voucher ini untuk pembelian selanjutnya. Cek My quasalix untuk melihat voucher yang telah diunduh");
                    } else if ("207".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Mohon maaf, saat ini voucher belum tersedia. Silakan mengunduh pada waktu yang telah ditentukan");
                    } else if ("208".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Mohon maaf, saat ini voucher telah habis");
                    } else if ("209".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Kupon ini tidak untuk di-download.");
                    } else if ("210".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Kupon dikeluarkan oleh penjual");
                    } else if ("201".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Maaf, kamu telah mendownload voucher ini sebelumnya");
                    } else if ("202".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Maaf, kamu telah mendownload voucher ini sebelumnya");
                    } else if ("203".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Mohon maaf, saat ini semua kuantitas voucher telah habis");
                    } else if ("108".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Mohon maaf, terjadi kesalahan sistem. Silahkan hubungi Customer Service kami");
                    } else if ("109".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Saat ini tidak bisa mengunduh voucher. Silahkan hubungi Customer Service kami");
                    } else if ("300".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Limit voucher saat ini telah habis. Silahkan coba kembali pada kesempatan selanjutnya");
                    } else if ("400".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Maaf saat ini Anda belum dapat mendownload voucher. Silakan mencoba download voucher beberapa saat lagi.");
                    } else if ("500".equalsIgnoreCase(productDownloadVoucherData.Result)) {
                        SimpleAlertDialog.show(getContext(), "", "Nomor telepon Anda belum terverifikasi.\nLakukan verifikasi  nomor telepon di My quasalix > Ubah Informasi Anggota\nuntuk dapat mendownload voucher ini.");
                    } else {
                        SimpleAlertDialog.show(getContext(), "", "Mohon maaf, terjadi kesalahan sistem. Silahkan hubungi Customer Service kami");
                    }
                }
            });
            // Both values go to the server as they were given; setData has already checked that
            // they are non-empty.
            api.addParam("couponNo", couponNo);
            api.addParam("signatureKey", signature);
            api.execute();
        } else {
            // remember the request so resume() can retry it after login
            logging = true;
            pendingView = view;
            this.couponNo = couponNo;
            this.signature = signature;

            // The referrer tells the login flow that it was started from a voucher download on the
            // product detail screen.
            LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_DOWNLOAD_VOUCHER);
        }
    }

    /**
     * The flag is cleared before the retry. If the member is still not logged in, downloadVoucher
     * stores the request again and reopens the login screen.
     */
    public void resume() {
        if(logging) {
            logging = false;
            downloadVoucher(pendingView, couponNo, signature);
        }
    }
}
