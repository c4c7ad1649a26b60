/*
 * Shows the product detail tab. It inflates its layout and looks up each row, then setData turns
 * one ProductDetailData into display text for origin, tax status, months used, price, weight,
 * delivery and warranty. setData also shows or hides rows according to the selling-method and
 * seller product codes. The report row opens a report dialog for a logged-in member, or the login
 * screen otherwise. The detail link opens the full product description in a web view.
 */
package id.co.quasalix.pdp.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.report.ProductDetailReportDialog;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

public class ProductDetailView extends FrameLayout {
    private TextView tvCondition;

    private TextView tvNo;

    private View llWeight;

    private TextView tvWeight;

    private View llUsed;

    private TextView tvUsed;

    private View llRetailPrice;

    private TextView tvRetailPrice;

    private View llReceivedDate;

    private TextView tvReceivedDate;

    private View llDelivery;

    private TextView tvDelivery;

    private View llCountry;

    private TextView tvCountry;

    private View llPPN;

    private TextView tvPPN;

    private TextView tvGuarantee;

    private View llReport;

    private View tvDetail;

    public ProductDetailView(Context context) {
        super(context);

        init();
    }

    public ProductDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProductDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * The layout is attached to this view in every case, but the lookups are skipped in the layout
     * editor, so all fields stay null there.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.view_product_detail_pdp, this);

        if (!isInEditMode())
            init(v);
    }

    private void init(View v) {
        tvCondition = (TextView) v.findViewById(R.id.tvCondition);
        tvNo = (TextView) v.findViewById(R.id.tvNo);
        llWeight = v.findViewById(R.id.llWeight);
        // The weight, used, retail price and received date rows start hidden; setData sets their
        // final visibility.
        llWeight.setVisibility(View.GONE);
        tvWeight = (TextView) v.findViewById(R.id.tvWeight);
        llUsed = v.findViewById(R.id.llUsed);
        llUsed.setVisibility(View.GONE);
        tvUsed = (TextView) v.findViewById(R.id.tvUsed);
        llRetailPrice = v.findViewById(R.id.llRetailPrice);
        llRetailPrice.setVisibility(View.GONE);
        tvRetailPrice = (TextView) v.findViewById(R.id.tvRetailPrice);
        llReceivedDate = v.findViewById(R.id.llReceivedDate);
        llReceivedDate.setVisibility(View.GONE);
        tvReceivedDate = (TextView) v.findViewById(R.id.tvReceivedDate);
        llDelivery = v.findViewById(R.id.llDelivery);
        tvDelivery = (TextView) v.findViewById(R.id.tvDelivery);
        llCountry = v.findViewById(R.id.llCountry);
        tvCountry = (TextView) v.findViewById(R.id.tvCountry);
        llPPN = v.findViewById(R.id.llPPN);
        tvPPN = (TextView) v.findViewById(R.id.tvPPN);
        tvGuarantee = (TextView) v.findViewById(R.id.tvGuarantee);
        llReport = v.findViewById(R.id.llReport);
        tvDetail = v.findViewById(R.id.tvDetail);
    }

    /**
     * All text is computed before the null check below, so product must be non-null even in edit
     * mode.
     */
    public void setData(final ProductDetailData product) {
        String Country = "";
        String orgnDtl = ConvertUtil.toString(product.orgnDtl);

        // For these categories a product with mixed origins refers to the product detail page
        if(("14617".equalsIgnoreCase(product.lDispCtgrNo) || "2790".equalsIgnoreCase(product.lDispCtgrNo) || "127648".equalsIgnoreCase(product.lDispCtgrNo)) && "Y".equals(product.orgnDifferentYn)){
            Country="Lihat detail produk.";
        }  else {
            // Origin type codes 01 and 02 prefix orgnDtl with a domestic or foreign label; for
            // example "02" with orgnDtl "X" gives "Luar Negeri X". Code 03 uses orgnNm alone, and
            // any other code leaves the text empty.
            if ("01".equalsIgnoreCase(product.orgnTypCd)) {
                Country = "Dalam Negeri " + orgnDtl;

            }else if ("02".equalsIgnoreCase(product.orgnTypCd)) {
                Country = "Luar Negeri " + orgnDtl;

            } else if ("03".equalsIgnoreCase(product.orgnTypCd)) {
                Country = product.orgnNm;
            }
        }
        // This test sits outside the category branch, so the suffix is also appended to the
        // category message, giving "Lihat detail produk.Dll(lihat detail produk)".
        if ("Y".equalsIgnoreCase(product.orgnDifferentYn)) {
            Country = Country + "Dll(lihat detail produk)";
        }


        // Supply tax codes 01, 02 and 03 map to taxable, tax-free and inferior labels; any other
        // code leaves the row text empty.
        String sPPN = "";
        if ("01".equalsIgnoreCase(product.suplDtyfrPrdClfCd)) {
            sPPN = "Produk kena pajak";

        } else if ("02".equalsIgnoreCase(product.suplDtyfrPrdClfCd)) {
            sPPN = "Produk bebas pajak";

        } else if ("03".equalsIgnoreCase(product.suplDtyfrPrdClfCd)) {
            sPPN = "Produk inferior";

        }

        String sUsed;
        int useMon = ConvertUtil.toInt(product.useMon);
        // Only 1 to 9998 months count as known; 6 becomes "6 Bulan", while 0, negatives and 9999
        // or more show the unknown text.
        if (useMon > 0 && useMon < 9999) {
            sUsed = useMon + " Bulan";
        } else {
            sUsed = "Tidak Diketahui.";
        }

        // The paid price is parsed and then reformatted through ConvertUtil, so the row shows the
        // app's money format.
        double paidSelPrc = ConvertUtil.moneytoDouble(product.paidSelPrc);
        String spaidSelPrc = ConvertUtil.doubleToMoney(paidSelPrc);
        // tvCondition is null only when init(View) was skipped, so no row is touched then.
        if(tvCondition!=null) {

            // Selling method "05" marks used goods; it drives the condition label and the three
            // used-only rows.
            final boolean used = "05".equalsIgnoreCase(product.selMthdCd);
            tvCondition.setText(used ? "Barang Bekas" : "Produk baru");
            tvNo.setText(product.prdNo);
            // Seller product code "25" hides the weight, origin, delivery and tax rows.
            boolean isECoupon = "25".equalsIgnoreCase(product.sellerPrdCd);

            // The weight is divided by 1000 for display in kilograms; for example "1500" shows as
            // 1.5 Kg.
            double prdWght = ConvertUtil.moneytoDouble(product.prdWght) / 1000d;

            String sdelivery = "";

            // Seller product code "16" shows no-shipping text and a "-" warranty. A single
            // delivery entry shows its company name, or direct delivery when the name is null.
            // With several entries, the first entry's warehouse flag decides: OUT gives the
            // overseas courier text, IN with free shipping gives direct delivery, and IN otherwise
            // joins every name. Any other flag, or a null or empty list, leaves the text empty.
            if ("16".equalsIgnoreCase(product.sellerPrdCd)) {
                sdelivery = "Tidak ada pengiriman";
            } else if (product.dlvList != null && product.dlvList.size() > 0) {
                ProductDetailDeliveryItem item = product.dlvList.get(0);

                if (product.dlvList.size() == 1) {
                    if (item.dlvEtprsNm != null) {
                        sdelivery = item.dlvEtprsNm;
                    } else {
                        sdelivery = "Pengiriman Langsung";
                    }
                } else if ("OUT".equalsIgnoreCase(item.warehouseAddrInOut)) {
                    sdelivery = "(Pengiriman Luar Negeri) Kurir";
                } else if ("IN".equalsIgnoreCase(item.warehouseAddrInOut)) {
                    if ("Y".equalsIgnoreCase(item.freeShippingYn)) {
                        sdelivery = "Pengiriman Langsung";
                    } else {
                        String sLain = "";
                        // The separator is added only once text exists; for example names "A",
                        // null and "B" give "A / Pengiriman Langsung / B".
                        for (int i = 0; i < product.dlvList.size(); i++) {
                            if(sdelivery.length()>0){
                                sdelivery = sdelivery + " / ";
                            }
                            sLain = (product.dlvList.get(i).dlvEtprsNm != null) ? product.dlvList.get(i).dlvEtprsNm : "Pengiriman Langsung";
                            sdelivery = sdelivery + sLain;
                        }
                    }
                }
            }

            llWeight.setVisibility(isECoupon ? GONE : VISIBLE);
            tvWeight.setText(ConvertUtil.doubleFormat(prdWght) + " Kg");
            llUsed.setVisibility(used ? VISIBLE : GONE);
            tvUsed.setText(sUsed);
            llRetailPrice.setVisibility(used ? VISIBLE : GONE);
            tvRetailPrice.setText(spaidSelPrc);
            llReceivedDate.setVisibility(used ? VISIBLE : GONE);
            tvReceivedDate.setText(product.mnfcDy);
            llCountry.setVisibility(isECoupon ? GONE : VISIBLE);
            tvCountry.setText(Country);
            llDelivery.setVisibility(isECoupon ? GONE : VISIBLE);
            tvDelivery.setText(sdelivery);
            llPPN.setVisibility(isECoupon ? GONE : VISIBLE);
            tvPPN.setText(sPPN);
            tvGuarantee.setText("16".equalsIgnoreCase(product.sellerPrdCd) ? "-" : ConvertUtil.toString(product.afterService));

            // Each setData call replaces both listeners, so a click always acts on the product
            // passed last.
            llReport.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    report(product);
                }
            });
            tvDetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The description URL is built from the secure API domain constant plus this
                    // product's number.
                    ProductDetailWebViewActivity.open(getContext(), APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDescription.do?reqType=text&exp=full&prdNo=" + product.prdNo,"");
                }
            });
        }
    }

    /**
     * Membership is read from the shared AppData member info. The full-screen dialog closes on
     * back or on an outside touch. The login screen gets a referrer that marks the report as its
     * origin.
     */
    private void report(ProductDetailData data) {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            ProductDetailReportDialog dialog = new ProductDetailReportDialog(getContext(), R.style.Theme_FullDialog);
            dialog.setProduct(data);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setTitle("Laporkan Produk");
            dialog.show();
        } else {
            LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
        }
    }
}
