/*
 * Purchase sheet for a product page holding product data, fetched option data, the chosen delivery
 * method and a listener. init wires a delivery picker, back button, option view and buy button.
 * Buying needs option data, validates the order through the option view and then hands off to the
 * listener, which can close the sheet with buyFinished. combineDelivery asks the server for
 * products that can share delivery and either submits straight away or opens a combine dialog
 * whose submissions loop back into submit with force set; the param builders let the listener fill
 * the order request from the option view.
 */
package id.co.quasalix.pdp.buy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.buy.combine.api.ProductList;
import id.co.quasalix.pdp.buy.combine.api.ProductListApi;
import id.co.quasalix.pdp.buy.combine.dialog.CombineDivDialog;
import id.co.quasalix.pdp.buy.options.ProductOptionView;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.StringUtil;

import java.util.List;

public class BuyViewDialog extends BaseDialog {

    private ProductDetailData productDetailData;
    private ProductOptionView productOptionView;
    private ProductOption productOption;
    private View tvBuyNow;
    private BuyListener listener;
    private TextView tvDelivery;
    /**
     * Current delivery choice, set by the picker, by setProductDetailDeliveryItem, or to the first
     * list entry when the picker closes with none chosen.
     */
    ProductDetailDeliveryItem productDetailDeliveryItem;
    /**
     * action, force and bcktNo keep the last submit arguments so the no-argument submit can repeat
     * it.
     */
    private Action action;
    private boolean force;
    private List<String> bcktNo;

    public BuyViewDialog(Context context) {
        super(context);
    }

    public BuyViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BuyViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setProductDetailData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
    }

    public ProductDetailDeliveryItem getDeliveryItem() {
        return productDetailDeliveryItem;
    }

    /**
     * The label is updated only once init has found tvDelivery; before that, init applies the
     * stored item itself.
     */
    public void setProductDetailDeliveryItem(ProductDetailDeliveryItem productDetailDeliveryItem) {
        this.productDetailDeliveryItem = productDetailDeliveryItem;
        if (tvDelivery != null) {
            tvDelivery.setText(productDetailDeliveryItem.dlvEtprsNm);
        }
    }

    /**
     * Needs init to have run, since productOptionView is found there; the alert's button also
     * closes this sheet.
     */
    public void optionError() {
        productOptionView.hideProgress();
        SimpleAlertDialog.show(getContext(), "Beli Sekarang", "Gagal mengambil informasi produk. Silahkan ulangi lagi", (di, u)-> {
            dismiss();
        });
    }

    /**
     * Stores the loaded option data, which buyNow and submit require, and stops the option view's
     * progress.
     */
    public void optionSuccess(ProductOption productOption) {
        this.productOption = productOption;
        productOptionView.hideProgress();
    }

    /**
     * Stores option data without touching any view; when set before init, init passes it to the
     * option view.
     */
    public void setOptions(ProductOption productOption) {
        this.productOption = productOption;
    }

    public void setListener(BuyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init() {
        tvDelivery  = findViewById(R.id.tvDelivery);
        // Opens a delivery picker preselected at the current item's index; picking an item stores
        // it and dismisses, and the dismiss handler then updates the label.
        findViewById(R.id.llDelivery).setOnClickListener((view)->{
            DeliveryMethodDialog dialog = new DeliveryMethodDialog(getContext(), R.style.Theme_FullWhiteDialog);
            dialog.setList(productDetailData.dlvList);
            dialog.setSelectedIndex(getSelectedIndex(productDetailData.dlvList));
            dialog.setTitle("Pilih Metode Pengiriman");
            dialog.setTitleBackgroundResource(R.color.white_text);
            dialog.setTitleColor(Color.parseColor("#404040"));
            dialog.setCloseDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_close));
            // Runs on any dismissal, including closing without a pick: a null or empty list shows
            // a toast, otherwise the first entry becomes the default if nothing was chosen yet.
            dialog.setOnDismissListener((di)-> {
                if (productDetailData.dlvList == null || productDetailData.dlvList.size() == 0) {
                    Toast.makeText(getContext(),"Terjadi kesalahan, silahkan ulangi lagi", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (productDetailDeliveryItem == null) {
                    productDetailDeliveryItem = productDetailData.dlvList.get(0);
                }
                tvDelivery.setText(productDetailDeliveryItem.dlvEtprsNm);
            });
            dialog.setListener(new MyRecyclerViewAdapterListener<ProductDetailDeliveryItem>() {
                @Override
                public void onClick( ProductDetailDeliveryItem productDetailDeliveryItem, int position, RecyclerView.ViewHolder holder) {
                    BuyViewDialog.this.productDetailDeliveryItem = productDetailDeliveryItem;
                    dialog.dismiss();
                }

                @Override
                public void onLast(int itemCount) {

                }
            });
            dialog.show();
        });
        // Applies a delivery item that was set before the views existed.
        if (productDetailDeliveryItem != null) {
            tvDelivery.setText(productDetailDeliveryItem.dlvEtprsNm);
        }
        findViewById(R.id.ivBack).setOnClickListener((view)->{
            dismiss();
        });
        productOptionView = findViewById(R.id.productOptionView);
        // Shows product data first; if option data already arrived, passes both so the option view
        // gets its full state.
        if (productDetailData != null) {
            productOptionView.setData(productDetailData);
        }
        if (productOption != null && productDetailData != null) {
            productOptionView.setData(productDetailData, productOption);
        }
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(productDetailData.prdNm);

        tvBuyNow = findViewById(R.id.tvBuyNow);
        tvBuyNow.setOnClickListener((view)->{
            buyNow();
        });
    }

    /**
     * Matches by reference, not equals, so an equal copy of the current item is not found; e.g.
     * the current item at position 2 gives 2, while a null list or no match gives 0.
     */
    public int getSelectedIndex(List<ProductDetailDeliveryItem> list) {
        if (list == null) {
            return 0;
        }
        for(int i = 0;i<list.size();i++) {
            if (list.get(i) == productDetailDeliveryItem ) {
                return i;
            }
        }
        return 0;
    }

    public double getWeight() {
        return productOptionView.getWeight();
    }

    public ProductOption getProductOption() {
        return productOption;
    }

    /**
     * Checks option data, then picks BUY when bcktExYn is "Y" in any letter case and CART
     * otherwise, never forcing.
     */
    private void buyNow() {
        if (productOption == null) {
            SimpleAlertDialog.show(getContext(), "Beli Sekarang", "Terjadi kesalahan data. Silahkan lakukan pull refresh");
            return;
        }
        if ("Y".equalsIgnoreCase(productDetailData.bcktExYn)) {
            submit(Action.BUY, false);
        }
        else {
            submit(Action.CART, false);
        }
    }

    /**
     * Replays the last submit with the same action, force flag and bcktNo; before any earlier
     * submit these are null, false and null.
     */
    public void submit() {
        submit(action, force, bcktNo);
    }

    public void submit(Action action, boolean force) {
        // Submits with a null bcktNo.
        submit(action, force, null);
    }

    public void submit(Action action, boolean force, List<String> bcktNo) {
        // Arguments are stored before the option check, so submit() can repeat this attempt even
        // if it stops at the alert.
        this.action = action;
        this.force = force;
        this.bcktNo = bcktNo;
        if (productOption == null) {
            SimpleAlertDialog.show(getContext(), "Beli Sekarang", "Terjadi kesalahan data. Silahkan lakukan pull refresh");
            return;
        }
        // Progress is shown and the buy button disabled to block repeat taps while the listener
        // works; nothing in this class enables the button again.
        productOptionView.showProgress();
        tvBuyNow.setEnabled(false);
        // A failed check closes the sheet through buyFinished; isValidOrder gets the current
        // delivery item, which can still be null.
        if (productOptionView.isValidOrder(productDetailDeliveryItem)) {
            if (listener != null) {
                listener.onSubmit(this, action, force, bcktNo);
            }
        } else {
            buyFinished();
        }
    }

    /**
     * Returns early when the sheet is not showing, and ignores the IllegalArgumentException
     * Android throws from dismiss when the window is no longer attached.
     */
    public void buyFinished() {
        if (isShowing() == false) {
            return;
        }
        try {
            dismiss();
        }
        catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_buy_view;
    }

    public void showProgress() {
        productOptionView.showProgress();
    }

    public void combineDelivery(ProductDetailDeliveryItem productDetailDeliveryItem1) {
        // Weight is read once before the request, so the callback uses the value from call time.
        double weight = getWeight();
        ProductListApi api = new ProductListApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String code) {
                // A network error shows the disconnection alert and closes the sheet.
                SimpleAlertDialog.show(getContext(), "Beli Sekarang", getContext().getResources().getString(R.string.txt_disconnection));
                buyFinished();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                ProductList docs = (ProductList) response.docs;
                // No products to combine means the listener gets a BUY with check true right away,
                // and the sheet stays open here.
                if (docs == null || docs.PRODUCT_LIST == null || docs.PRODUCT_LIST.size() == 0) {
                    if (listener != null) {
                        listener.onSubmit(BuyViewDialog.this, Action.BUY, true);
                    }
                }
                else {

                    CombineDivDialog combineDivDialog = new CombineDivDialog(getContext(), BuyViewDialog.this);
                    combineDivDialog.setData(productDetailData, productDetailDeliveryItem1, productOptionView.getProduct(), docs, weight, productOptionView.getOptString(), productOptionView.getOptQtyString(), productOptionView.getOptPrcString());
                    // Both submissions from the combine dialog come back into submit as a forced
                    // BUY, the four-argument form keeping its bcktNo.
                    combineDivDialog.setListener(new BuyListener() {
                        @Override
                        public void onSubmit(BuyViewDialog dialog, Action action, boolean check, List<String> bcktNo) {
                            submit(Action.BUY, true, bcktNo);
                        }

                        @Override
                        public void onSubmit(BuyViewDialog dialog, Action action, boolean check) {
                            submit(Action.BUY, true);
                        }

                        @Override
                        public boolean canOpen() {
                            return true;
                        }

                        @Override
                        public void onProductOptionFailed() {

                        }
                    });
                    // After 500 ms shows the combine dialog and then closes this sheet; it returns
                    // without showing anything if the host activity is finishing or destroyed by
                    // then.
                    tvBuyNow.postDelayed(()->{
                        if (getContext() instanceof  Activity) {
                            Activity activity = (Activity) getContext();
                            if (activity.isFinishing()) {
                                return;
                            }
                            if (activity.isDestroyed()) {
                                return;
                            }
                        }
                        if (getContext() instanceof  Activity) {
                            Activity activity = (Activity) getContext();
                            if (activity.isFinishing()) {
                                buyFinished();
                                return;
                            }
                            if (activity.isDestroyed()) {
                                buyFinished();
                                return;
                            }
                        }
                        combineDivDialog.show();
                        buyFinished();
                    }, 500);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        // Request parameters: a null gosendMethod is sent as an empty string, and the weight goes
        // through ConvertUtil.toLong and back to text before sending.
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("dlvetprsCd", productDetailDeliveryItem1.dlvEtprsCd);
        api.addParam("gosendMethod", productDetailDeliveryItem1.gosendMethod != null ? productDetailDeliveryItem1.gosendMethod : "");
        api.addParam("warehouseAddrInOut", productDetailDeliveryItem1.warehouseAddrInOut);
        api.addParam("prdWght", ConvertUtil.toString(ConvertUtil.toLong(weight)));
        api.addParam("dlvMthdCd", productDetailDeliveryItem1.dlvMthdCd);
        api.execute();
    }

    public int getQtyStock() {
        // Uses option stock when the product has options (OPTCNT above zero) and no-option stock
        // otherwise; productOption must already be set.
        if (productOption.OPTCNT > 0) {
            return productOptionView.getOptionStock();
        }
        return productOptionView.getNoOptionStock();
    }

    public double getTotalPrice() {
        return productOptionView.getTotatPrice();
    }

    public void buildOptionsParam(PostData postData) {
        productOptionView.buildOptionsParam(postData);
    }

    public void buildNoOptionParam(PostData postData) {
        int qty = productOptionView.getNoOptionStock();
        postData.add("optionStock", qty);
        postData.add("totPrdWght", Long.toString((long) getWeight()));
        postData.add("optQtyString", StringUtil.encodeURIComponent(qty + "\u220F"));


        // Price and stock fields are added only when no-option stock data with an addPrc exists;
        // addPrc gets the same trailing mark before encoding.
        if (productOption != null && productOption.NOTOPTSTOCK != null && productOption.NOTOPTSTOCK.addPrc != null) {
            postData.add("optPrcString", StringUtil.encodeURIComponent(productOption.NOTOPTSTOCK.addPrc + "\u220F"));
            postData.add("optionStckNo", productOption.NOTOPTSTOCK.prdStckNo);
            postData.add("optionPrc", productOption.NOTOPTSTOCK.addPrc);
            postData.add("optionStockHid", productOption.NOTOPTSTOCK.stckQty);
        }
    }

    public void buildAddProductParam(PostData postData) {
        productOptionView.buildAddProductParam(postData);
    }
}
