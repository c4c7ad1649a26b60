/*
 * Shows a full-screen dialog with a cart that starts with the main product and a horizontal list
 * of add-on products that can share its delivery. setData must run before the first show, because
 * onShow reads product, productList and the delivery data. Each add or remove changes a running
 * weight, then reload asks ProductListApi for candidates that still fit. Buying with more than one
 * cart row sends one ProductCombineApi request per row and passes the collected BCKT_SEQ_ARRAY
 * values to the BuyListener once every request has succeeded.
 */
package id.co.quasalix.pdp.buy.combine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.buy.Action;
import id.co.quasalix.pdp.buy.BuyListener;
import id.co.quasalix.pdp.buy.BuyViewDialog;
import id.co.quasalix.pdp.buy.combine.api.ProductCombine;
import id.co.quasalix.pdp.buy.combine.api.ProductCombineApi;
import id.co.quasalix.pdp.buy.combine.api.ProductList;
import id.co.quasalix.pdp.buy.combine.api.ProductListApi;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;

/**
 * Views are not bound when the dialog is created; they are looked up and wired in onShow.
 */
public class CombineDivDialog implements DialogInterface.OnShowListener {
    private final Context context;
    private Dialog dialog;

    private View tvBuyNow;
    private ProductCartView productCartView;
    private TextView tvTotal;
    private QuotaFullCombineDlvView viewQuotaFull;
    private BuyListener listener;
    private final BuyViewDialog buyViewDialog;

    private ProductDetailData productDetailData;
    private ProductDetailDeliveryItem productDetailDeliveryItem;
    /**
     * Running weight sent as prdWght on each reload; it starts at the value given to setData and
     * changes by each added or removed product's discountRate.
     */
    private double weight;
    private Product product;
    private ProductList productList;
    private String optString;
    private String optQtyString;
    private String optPrcString;
    private HCustomProgressbar hcpView;
    private ProductAddHorizontallScrollView productAddHorizontallScrollView;
    private TextView tvListBuy;
    private MyScrollView myScrollView;
    /**
     * Number of successful combine responses in the current submit; it is reset to zero each time
     * submit starts.
     */
    private int apiCount;
    /**
     * Set by the first failure in a submit, so later callbacks neither alert again nor reach the
     * completion step.
     */
    private boolean error;
    /**
     * Gathers one BCKT_SEQ_ARRAY per successful response, appended as each response is handled.
     */
    private List<String> BCKT_SEQ_ARRAYs;

    public CombineDivDialog(Context context, BuyViewDialog buyViewDialog) {
        this.context = context;
        this.buyViewDialog = buyViewDialog;
    }

    /**
     * Creates the dialog once and reuses it, so later calls show the same views and cart; a call
     * while it is already showing does nothing.
     */
    public void show() {
        if (dialog == null) {
            createDialog();
        }

        if (dialog.isShowing()) {
            return;
        }

        dialog.show();
    }

    /**
     * Copies the current window attributes before overriding only width and height, so the theme's
     * other window settings are kept.
     */
    private void createDialog() {
        this.dialog = new Dialog(context, R.style.Theme_FullDialogFromRight);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_combinedlv);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.setCancelable(true);
        // View wiring is deferred to onShow, which runs on every show and not only on creation.
        dialog.setOnShowListener(this);
    }

    public void setListener(BuyListener listener) {
        this.listener = listener;
    }

    public void setData(
            ProductDetailData productDetailData,
            ProductDetailDeliveryItem productDetailDeliveryItem,
            Product product,
            ProductList productList,
            double weight,
            String optString,
            String optQtyString,
            String optPrcString) {
        this.productDetailData = productDetailData;
        this.productDetailDeliveryItem = productDetailDeliveryItem;
        this.product = product;
        this.productList = productList;
        this.weight = weight;
        this.optString = optString;
        this.optQtyString = optQtyString;
        this.optPrcString = optPrcString;

        // Both product and productDetailData must be non-null here, since the main product's image
        // is taken from the detail data's base image URL.
        product.image = productDetailData.baseImgUrl;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Posting to the root view runs the wiring after the content has been attached; listeners
        // are set again on every show.
        dialog.findViewById(R.id.root).post(() -> {
            dialog.findViewById(R.id.llBack).setOnClickListener((buttonView) -> dialog.dismiss());

            myScrollView = dialog.findViewById(R.id.myScrollView);
            tvListBuy = dialog.findViewById(R.id.tvListBuy);
            tvListBuy.setText(ViewUtil.fromHtml("<font color='#404040'><b>Daftar belanja</b></font> (1 produk)"));

            tvBuyNow = dialog.findViewById(R.id.tvBuyNow);
            tvTotal = dialog.findViewById(R.id.tvTotal);
            productCartView = dialog.findViewById(R.id.productCartView);
            // Keeps the main product from being added a second time when the same dialog is shown
            // again.
            if (productCartView.getChildCount() == 0) {
                productCartView.add(product);
            }
            // The total starts at the main product's final price; later totals come from the
            // cart's own sum.
            tvTotal.setText(ConvertUtil.doubleToMoney(product.priceFinal));
            viewQuotaFull = dialog.findViewById(R.id.viewQuotaFull);

            // On removal, the product's discountRate is subtracted from weight and adding stays
            // blocked until reload re-enables it.
            productCartView.setListener((p) -> {
                tvListBuy.post(() -> {
                    weight -= p.discountRate;
                    if (productAddHorizontallScrollView != null) {
                        productAddHorizontallScrollView.setCanAdd(false);
                    }
                    onChangeAddProduct();
                });
            });

            hcpView = dialog.findViewById(R.id.hcpView);
            hcpView.hideAnimation();

            productAddHorizontallScrollView = dialog.findViewById(R.id.productAddHorizontallScrollView);
            // On add, the product joins the cart at once, then weight grows and removal stays
            // blocked until reload answers.
            productAddHorizontallScrollView.setListener((ProductAddListener) product -> {
                productCartView.add(product);
                tvListBuy.post(() -> {
                    weight += product.discountRate;
                    if (productCartView != null) {
                        productCartView.setCanRemove(false);
                    }
                    onChangeAddProduct();
                });
            });

            // The first candidate list is the one given to setData; later ones come from reload.
            productAddHorizontallScrollView.setData(productList);

            // Buying needs a logged-in member; without one, the login screen opens and nothing is
            // submitted.
            dialog.findViewById(R.id.tvBuyNow).setOnClickListener((view) -> {
                MemberInfo memberInfo = AppData.getInstance(dialog.getContext()).getMemberInfo();
                if (memberInfo == null || !memberInfo.isLogged()) {
                    LoginActivity.open(dialog.getContext()); //Login flow
                    return;
                }

                // With only the main product in the cart, no combine request is made; onSubmit
                // gets no basket list and the dialog closes, but it stays open if no listener is
                // set.
                if (productCartView.getCount() == 1) {
                    if (listener != null) {
                        listener.onSubmit(buyViewDialog, Action.BUY, true);
                        dialog.dismiss();
                    }
                    return;
                }
                submit();
            });
        });
    }

    /**
     * Refreshes the count label and total from the cart, scrolls to the bottom so the newest row
     * is visible, then asks for a new candidate list.
     */
    private void onChangeAddProduct() {
        tvListBuy.setText(ViewUtil.fromHtml(
                "<font color='#404040'><b>Daftar belanja</b></font> (" + productCartView.getCount() + " produk)"));
        tvTotal.setText(ConvertUtil.doubleToMoney(productCartView.getTotal()));
        myScrollView.post(() -> myScrollView.fullScroll(View.FOCUS_DOWN));
        reload();
    }

    /**
     * Requests add-on candidates that fit the current weight; both callbacks re-enable adding and
     * removing, which onChange callers had blocked.
     */
    private void reload() {
        ProductListApi productCombineApi = new ProductListApi(dialog.getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                SimpleAlertDialog.show(dialog.getContext(), "Beli Sekarang", dialog.getContext().getResources().getString (R.string.txt_disconnection));

                if (productAddHorizontallScrollView != null) {
                    productAddHorizontallScrollView.setCanAdd(true);
                }

                if (productCartView != null) {
                    productCartView.setCanRemove(true);
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                ProductList productList = (ProductList) apiResponse.docs;
                // A null or empty product list means nothing more fits, so the quota-full view
                // replaces the candidate scroller.
                boolean boCombineDlvPrd = productList == null || productList.PRODUCT_LIST == null || productList.PRODUCT_LIST.size() == 0;
                viewQuotaFull.setVisibility(boCombineDlvPrd ? View.VISIBLE : View.GONE);
                productAddHorizontallScrollView.setVisibility(boCombineDlvPrd ? View.GONE : View.VISIBLE);

                productAddHorizontallScrollView.setCanAdd(true);
                if (productCartView != null) {
                    productCartView.setCanRemove(true);
                }

                if (productList == null ||
                        productList.PRODUCT_LIST == null ||
                        productList.PRODUCT_LIST.size() == 0) {
                    // On an empty answer the scroller keeps its previous data, now hidden.
                    return;
                }
                productAddHorizontallScrollView.setData(productList);
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }
        });

        productCombineApi.addParam("prdNo", productDetailData.prdNo);
        productCombineApi.addParam("dlvetprsCd", productDetailDeliveryItem.dlvEtprsCd);
        productCombineApi.addParam("gosendMethod", productDetailDeliveryItem.gosendMethod != null? productDetailDeliveryItem.gosendMethod: "");
        productCombineApi.addParam("warehouseAddrInOut", productDetailDeliveryItem.warehouseAddrInOut);
        productCombineApi.addParam("prdWght", ConvertUtil.toString(ConvertUtil.toLong(weight)));
        productCombineApi.addParam("optWght", "0");
        productCombineApi.addParam("dlvMthdCd", productDetailDeliveryItem.dlvMthdCd);
        productCombineApi.execute();
    }

    /**
     * Sends one combine request per cart row in a single loop without waiting; the buy button
     * stays disabled and the progress view shown until all succeed or one fails.
     */
    private void submit() {
        hcpView.showAnimation();
        apiCount = 0;
        error = false;
        tvBuyNow.setEnabled(false);
        BCKT_SEQ_ARRAYs = new LinkedList<>();
        for (int i = 0; i < productCartView.getChildCount(); i++) {
            final View view = productCartView.getChildAt(i);
            String prdNo;
            String optPrcString;
            String optQtyString;
            String optString;
            // Row 0 is always the main product and uses the option, quantity and price strings
            // from setData; other rows read the Product stored as the row's tag.
            if (i == 0) {
                prdNo = this.productDetailData.prdNo;
                optPrcString = this.optPrcString;
                optQtyString = this.optQtyString;
                optString = this.optString;
            }
            else {
                Product product = (Product) view.getTag();
                prdNo = product.productNumber;
                // Added rows send reviewDisplay as the option string, or an empty string when it
                // is null or empty, with quantity "1" and price "0".
                optString = product.reviewDisplay != null && product.reviewDisplay.length() != 0 ? product.reviewDisplay : "";
                optQtyString = "1";
                optPrcString = "0";
            }

            ProductCombineApi productCombineApi = new ProductCombineApi(dialog.getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                    // Only the first failure alerts; every failure still re-enables the button and
                    // hides the progress view.
                    if (!error) {
                        alert(errorMessage);
                    }
                    tvBuyNow.setEnabled(true);
                    hcpView.hideAnimation();
                    error = true;
                }

                @Override
                public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                    if (error) {
                        return;
                    }
                    ProductCombine productCombine = (ProductCombine) apiResponse.json;
                    // A response whose success field is not "true" (any letter case) counts as a
                    // failure.
                    if (!"true".equalsIgnoreCase(productCombine.success)) {
                        alert(dialog.getContext().getResources().getString(R.string.error_api));
                        tvBuyNow.setEnabled(true);
                        hcpView.hideAnimation();
                        error = true;
                        return;
                    }
                    BCKT_SEQ_ARRAYs.add(productCombine.BCKT_SEQ_ARRAY);
                    apiCount++;
                    // Completion needs one success per cart row: with three rows, the third
                    // success calls onSubmit. Unlike the single-product path, this one does not
                    // close the dialog.
                    if (apiCount == productCartView.getChildCount()) {
                        tvBuyNow.setEnabled(true);
                        hcpView.hideAnimation();
                        listener.onSubmit(buyViewDialog, Action.BUY, true, BCKT_SEQ_ARRAYs);
                    }
                }

                @Override
                public void apiListenerOnCached(BaseApi baseApi) {
                }
            });
            productCombineApi.addParam("prdNo", prdNo);
            productCombineApi.addParam("dlvEtprsCd", productDetailDeliveryItem.dlvEtprsCd, false);
            productCombineApi.addParam("gosendMethod", productDetailDeliveryItem.gosendMethod != null ? productDetailDeliveryItem.gosendMethod : "");
            productCombineApi.addParam("dlvDtlsMthdCd", productDetailDeliveryItem.dlvDtlsMthdCd, false);
            productCombineApi.addParam("dlvTmpltSeq", productDetailData.tmpltSeq, false);
            productCombineApi.addParam("optQtyString", optQtyString, false);
            productCombineApi.addParam("optPrcString", optPrcString, false);
            productCombineApi.addParam("optString", optString, false);
            productCombineApi.execute();
        }
    }

    /**
     * Builds a plain alert titled with the buy-now string, using the dialog's context.
     */
    private void alert(String errorMessage) {
        // Prevent showing the alert once the activity is finishing or destroyed
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }

            if (activity.isDestroyed()) {
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        builder.setTitle(R.string.buy_now);
        builder.setMessage(errorMessage);
        builder.setNegativeButton(R.string.ok, (d, w) -> d.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
}
