/*
 * Builds a product's purchase panel in one of two modes: a single quantity stepper when the
 * product has no selectable options, or cascading option combos. In the combo mode, picking level
 * i fetches the entries of level i+1 (loadSubOption or loadLastOption). Picking the last level
 * fetches stock (loadStockInfo) and adds a row with its own quantity to llSelectedOption. An
 * add-on product list can sit beside either mode. All state lives in those rows: each row's tag,
 * its IncrementView's value and tag, and its label's tag are read back by isValidOrder, the price
 * and weight getters, and the param builders when the order is posted. Most of these methods
 * dereference productOption, so setData(detail, option) must run first, and
 * listener.onChangeTotalPrice fires after each row or quantity change.
 */
package id.co.quasalix.pdp.buy.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.ComboPopUp;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.incrementview.IncrementView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.buy.options.ajax.LastOptionAjax;
import id.co.quasalix.pdp.buy.options.ajax.Option;
import id.co.quasalix.pdp.buy.options.ajax.OptionInfoItem;
import id.co.quasalix.pdp.buy.options.ajax.OptionInfoList;
import id.co.quasalix.pdp.buy.options.ajax.StockInfoAjax;
import id.co.quasalix.pdp.buy.options.ajax.SubOptionAjax;
import id.co.quasalix.pdp.buy.options.api.ProductCompositionBO;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.pdp.buy.options.api.ProductOptionAdd;
import id.co.quasalix.pdp.buy.options.api.ProductOptionStock;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.StringUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * One inflated layout holds both modes (flNoOption and flOption); setData(detail, option) decides
 * which one is visible.
 */
public class ProductOptionView extends FrameLayout {

    /**
     * Container of the no-option mode; init hides it, and setData shows it when productOption is
     * null or SELOPTCNT is 0.
     */
    private View flNoOption;
    /**
     * Hidden in init; the tab listener shows it when the choose-option tab is picked and hides it
     * for the add-product tab.
     */
    private View llNoOption;
    /**
     * Quantity for the no-option mode; its value drives tvPriceNoOption, the weight, getProduct
     * and the posted optionStock.
     */
    private IncrementView incrementNoOptionView;
    /**
     * getTotatPrice parses this label back in no-option mode, so its text is the value that counts
     * toward the total.
     */
    private TextView tvPriceNoOption;

    private View flOption;
    /**
     * Receives one inflated combo row per combo-type option, in level order, from
     * createOptionComboBox.
     */
    private LinearLayout llOption;
    /**
     * One row per confirmed combination. Each row holds three tags: the row's tag is the
     * comma-terminated mixOptNo string, tvLabel's tag is the free text, and the IncrementView's
     * tag is the stock list.
     */
    private LinearLayout llSelectedOption;
    /**
     * loadStockInfo and a row's close button make this visible when llSelectedOption has rows and
     * invisible otherwise.
     */
    private View textView5;

    private ProgressBar progressBarOption;
    /**
     * Its animation runs while a StockInfoAjax request is pending and stops on response or error.
     */
    private HCustomProgressbar hcpView;

    private ProductDetailData productDetailData;
    private ProductOption productOption;

    /**
     * Unit price parsed from productDetailData.finalDscPrc; each main row price, the no-option
     * label and getTotatPrice multiply it by a quantity, with no per-option addPrc added.
     */
    private double finalDscPrc;

    /**
     * comboPopUps, optionsList and selectedOptions are parallel arrays indexed by combo level and
     * sized SELOPTCNT in createOptions. Entry 0 of each optionsList[i] is always the placeholder
     * from getOptions, and trimming in showOptions keeps it.
     */
    private ComboPopUp[] comboPopUps;
    private List<Option>[] optionsList;
    /**
     * Each slot stays null until its level is picked; it then holds a copy of the picked Option
     * whose value goes into mixOptNo, optNoArr and optionData.
     */
    private Option[] selectedOptions;

    /**
     * Free-text inputs for options whose type is neither "01" nor "02"; setData picks the widget
     * belonging to the visible mode.
     */
    private ProductInputTextView productInputTextView;

    /**
     * May be null; every call below checks it before calling onChangeTotalPrice.
     */
    private ProductOptionListener listener;

    private View llContainerOptionTabView;
    /**
     * Shown only when the product has add-ons; switches between the option or quantity panel and
     * the add-product picker.
     */
    private ProductOptionTabView productOptionTabView;

    private View tvAddProduct;
    private LinearLayout llAddProduct;

    /**
     * Written only by isValidProductOptions and read by isValidOrder right after that method
     * returns true.
     */
    private double prdOptionsWeight;

    /**
     * Every constructor ends in init, so the child views are looked up however the view is
     * created.
     */
    public ProductOptionView(Context context) {
        super(context);
        init();
    }

    public ProductOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout is inflated before the edit-mode check, so a layout preview still renders,
        // but no field is assigned there.
        inflate(getContext(), R.layout.view_product_options, this);

        if(isInEditMode()) return;

        flNoOption = findViewById(R.id.flNoOption);
        flNoOption.setVisibility(View.GONE);

        llNoOption = findViewById(R.id.llNoOption);
        llNoOption.setVisibility(View.GONE);

        incrementNoOptionView = (IncrementView) findViewById(R.id.incrementNoOptionView);
        // The lambda reads tvPriceNoOption when it fires, so assigning that field two lines later
        // is enough; quantity 3 at unit price 10000 shows 30000 as formatted by doubleToMoney.
        incrementNoOptionView.setListener(value -> {
            tvPriceNoOption.setText(ConvertUtil.doubleToMoney(finalDscPrc * value));
            if(listener != null) listener.onChangeTotalPrice();
        });

        tvPriceNoOption = (TextView) findViewById(R.id.tvPriceNoOption);

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        flOption = findViewById(R.id.flOption);
        flOption.setVisibility(View.GONE);

        llOption = (LinearLayout) findViewById(R.id.llOption);
        llSelectedOption = (LinearLayout) findViewById(R.id.llSelectedOption);

        progressBarOption = (ProgressBar) findViewById(R.id.progressBarOption);

        llContainerOptionTabView = findViewById(R.id.llContainerOptionTabView);
        productOptionTabView = (ProductOptionTabView) findViewById(R.id.productOptionTabView);

        textView5 = findViewById(R.id.textView5);
        // INVISIBLE rather than GONE keeps the header's space while no row is selected.
        textView5.setVisibility(View.INVISIBLE);
    }

    /**
     * Set by setAddProductView; null until the first two-argument setData, which is why the tab
     * listener checks it.
     */
    private AddProductView addProductView;

    /**
     * Picks the option-mode or no-option-mode set of picker, header and list, wires the picker so
     * each chosen add-on becomes a row with its own quantity, clears old rows and hands over the
     * add-on candidates.
     */
    private void setAddProductView(ProductOption productOption) {
        final boolean hasOption = productOption != null && productOption.SELOPTCNT > 0;

        addProductView = (AddProductView) this.findViewById(hasOption ? R.id.addProductView : R.id.addProductViewNoOption);
        addProductView.setListener(value -> {
            // Picks whose value is not a ProductOptionAdd are ignored.
            if(!(value.value instanceof ProductOptionAdd)) return;
            final ProductOptionAdd productOptionAdd = (ProductOptionAdd) value.value;

            // check if exist
            for(int position = 0; position < llAddProduct.getChildCount(); position++) {
                View v = llAddProduct.getChildAt(position);

                ProductOptionAdd poa = (ProductOptionAdd) v.getTag();
                // Duplicates are matched by id, ignoring case; picking the same add-on again only
                // shows an alert and adds no row.
                if(poa.getId().equalsIgnoreCase(productOptionAdd.getId())) {
                    SimpleAlertDialog.show(getContext(), "Pilih Opsi Produk", "Produk Terkait sudah dipilih");
                    return;
                }
            }

            // The header appears with the first row and is hidden again only when closing leaves
            // no rows.
            tvAddProduct.setVisibility(View.VISIBLE);

            final View viewAddProductSelected =  inflate(getContext(), R.layout.view_product_option_selected, null);
            // The row tag carries the ProductOptionAdd; getAllTotWght, isValidAddProduct,
            // getTotatPrice and buildAddProductParam all read it back.
            viewAddProductSelected.setTag(value.value);
            llAddProduct.addView(viewAddProductSelected);

            TextView tvLabel = (TextView) viewAddProductSelected.findViewById(R.id.tvLabel);
            tvLabel.setText(productOptionAdd.productCompositionBO.addPrdGrpNm + " / " + productOptionAdd.prdNm);

            final TextView tvPrice = (TextView) viewAddProductSelected.findViewById(R.id.tvPrice);
            // The row starts at the one-unit add-on price; the increment listener below rescales
            // it.
            tvPrice.setText(getContext().getString(R.string.plus_price, ConvertUtil.doubleToMoney(ConvertUtil.toDouble(productOptionAdd.productCompositionBO.addCompPrc))));

            viewAddProductSelected.findViewById(R.id.tvClose).setOnClickListener(v -> {
                llAddProduct.removeView(viewAddProductSelected);
                // Header visibility is recomputed in a posted runnable from the child count left
                // after the removal.
                llAddProduct.post(() -> {
                    tvAddProduct.setVisibility(llAddProduct.getChildCount() == 0 ? View.GONE : View.VISIBLE);
                });

                if(listener != null) listener.onChangeTotalPrice();
            });

            IncrementView increment = (IncrementView) viewAddProductSelected.findViewById(R.id.incrementView);
            increment.setListener(value1 -> {
                // Shows addCompPrc × quantity, so an add-on at 15000 with quantity 2 shows plus
                // 30000.
                tvPrice.setText(getContext().getString(R.string.plus_price, ConvertUtil.doubleToMoney(ConvertUtil.toDouble(productOptionAdd.productCompositionBO.addCompPrc) * value1)));
                if(listener != null) listener.onChangeTotalPrice();
            });

            if(listener != null) listener.onChangeTotalPrice();
        });

        tvAddProduct = this.findViewById(hasOption ? R.id.tvAddProduct : R.id.tvAddProductNoOption);
        tvAddProduct.setVisibility(View.GONE);

        llAddProduct = (LinearLayout) this.findViewById(hasOption ? R.id.llAddProduct : R.id.llAddProductNoOption);
        // Rows from an earlier setData call are dropped, so add-ons never carry over to newly
        // loaded data.
        llAddProduct.removeAllViews();

        // Hands the add-on candidates to the picker; whether its tab can be reached is decided by
        // hasAddProduct in setData.
        addProductView.setData(productOption.ADDPRODUCT);
    }

    public void setListener(ProductOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the detail data and unit price and resets the no-option label to one unit's price; it
     * builds no options or panels.
     */
    public void setData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;

        finalDscPrc = ConvertUtil.moneytoDouble(productDetailData.finalDscPrc);
        tvPriceNoOption.setText(ConvertUtil.doubleToMoney(finalDscPrc));
    }

    /**
     * Adds quantity × prdWght of each add-on row to the given weight, and returns it unchanged
     * before any add-on list exists. Base 1000 plus one add-on weighing 200 at quantity 3 gives
     * 1600.
     */
    private double getAllTotWght(double prdWeight) {
        if(llAddProduct == null) {
            return prdWeight;
        }
        View view = null;
        for(int position = 0; position < llAddProduct.getChildCount(); position++) {
            view = llAddProduct.getChildAt(position);
            Object tag = view.getTag();
            // Rows whose tag is not a ProductOptionAdd add nothing.
            if(tag instanceof ProductOptionAdd) {
                ProductOptionAdd paod = (ProductOptionAdd) tag;
                IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);
                prdWeight = prdWeight + (incrementView.getValue() * ConvertUtil.toDouble(paod.prdWght));
            }
        }
        return prdWeight;
    }

    /**
     * Checks the selected rows in order and stops at the first failing one with an alert. As a
     * side effect it recomputes prdOptionsWeight, which is complete only when the method returns
     * true.
     */
    private boolean isValidProductOptions() {
        // Reset first so repeated validations do not pile up weight from earlier calls.
        prdOptionsWeight = 0;
        double prdWeight = productDetailData == null ? 0 : ConvertUtil.toDouble(productDetailData.prdWght);

        // At least one confirmed combination is required.
        if(llSelectedOption.getChildCount() == 0) {
            SimpleAlertDialog.show(getContext(), "", "Silahkan pilih ulang semua option wajib dipilih");
            return false;
        }
        for(int position = 0; position < llSelectedOption.getChildCount(); position++) {
            View view = llSelectedOption.getChildAt(position);

            IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);

            int value = incrementView.getValue();
            if(value == 0) {
                incrementView.requestFocus();
                SimpleAlertDialog.show(getContext(), "", "Silahkan hapus produk terkait yang tidak diisi kuantitasnya.");
                return false;
            }

            // The stock list was attached by loadStockInfo's response; only its first entry is
            // checked.
            List<ProductOptionStock> list = (List<ProductOptionStock>) incrementView.getTag();
            if(list == null) {
                incrementView.requestFocus();
                SimpleAlertDialog.show(getContext(), "", "Silahkan hapus produk terkait yang tidak diisi kuantitasnya.");
                return false;
            }

            if(list.size() <= 0) {
                SimpleAlertDialog.show(getContext(), "", "Terjadi kesalahan. Silahkan pull refresh data produk ini.");
                return false;
            }

            ProductOptionStock productOptionStock = list.get(0);
            if(productOptionStock == null) {
                SimpleAlertDialog.show(getContext(), "", "Terjadi kesalahan. Silahkan pull refresh data produk ini.");
                return false;
            }

            long stckQty = ConvertUtil.toLong(productOptionStock.stckQty);


            // Splits the row tag on "," and sums the third ":" field of each piece as the
            // per-unit option weight: tag "7:0:250," gives 250. A piece with fewer than three
            // fields adds 0.
            double prdOptWeight = 0;
            for(String piece : ConvertUtil.toString(view.getTag()).split(",")) {
                String[] array = piece.split(":");
                prdOptWeight = prdOptWeight + (array.length < 3 ? 0 : ConvertUtil.toDouble(array[2]));
            }

            // Weight is added before the stock checks below; base weight 500, tag pieces summing
            // to 100 and quantity 3 add 1800.
            prdOptionsWeight = prdOptionsWeight + ((prdOptWeight + prdWeight) * value);

            // A zero stock fails even when the quantity would otherwise pass.
            if(stckQty == 0L) {
                incrementView.requestFocus();
                SimpleAlertDialog.show(getContext(), "", "Tidak ada sisa produk option. Pilih kembali option dan masukkan kuantitas pesanan.");
                return false;
            }
            // Quantity 5 against stock 4 fails here, and the alert names 4.
            if(value > stckQty) {
                incrementView.requestFocus();
                SimpleAlertDialog.show(getContext(), "", "Ada stok kuantitas " + stckQty + " . Silahkan masukan kuantitas pembelian di bawah kuantitas stok");
                return false;
            }
        }
        return true;
    }

    /**
     * No-option counterpart: NOTOPTSTOCK must exist, its stock must be above zero, and the stepper
     * value must lie between 1 and that stock. Stock is checked before quantity, so an empty stock
     * is reported first.
     */
    private boolean isValidQuantity() {
        if(productOption == null || productOption.NOTOPTSTOCK == null) {
            SimpleAlertDialog.show(getContext(), "", getContext().getResources().getString(R.string.error_api));
            return false;
        }
        long stckQty = ConvertUtil.toLong(productOption.NOTOPTSTOCK.stckQty);
        if(stckQty == 0L) {
            incrementNoOptionView.requestFocus();
            SimpleAlertDialog.show(getContext(), "", "Tidak ada sisa produk.");
            return false;
        }
        int value = incrementNoOptionView.getValue();
        if(value == 0) {
            incrementNoOptionView.requestFocus();
            SimpleAlertDialog.show(getContext(), "", "Masukkan kuantitas pembelian");
            return false;
        }
        if(value > stckQty) {
            incrementNoOptionView.requestFocus();
            SimpleAlertDialog.show(getContext(), "", "Kuantitas sisa produk yang tersedia adalah " + stckQty + " unit. Masukkan kuantitas pembelian di bawah kuantitas sisa produk.");
            return false;
        }

        return true;
    }

    /**
     * An empty add-on list passes. Each row needs a quantity of at least 1 and no more than its
     * productCompositionBO.stckQty.
     */
    private boolean isValidAddProduct() {
        if(llAddProduct.getChildCount() == 0) return true;

        for(int position = 0; position < llAddProduct.getChildCount(); position++) {
            final View view = llAddProduct.getChildAt(position);

            final IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);

            int value = incrementView.getValue();
            if(value == 0) {
                incrementView.requestFocus();
                SimpleAlertDialog.show(getContext(), "", "Silahkan hapus produk terkait yang tidak diisi kuantitasnya.");
                return false;
            }

            final ProductOptionAdd productOptionAdd = (ProductOptionAdd) view.getTag();
            long stckQty = ConvertUtil.toLong(productOptionAdd.productCompositionBO.stckQty);
            if(value > stckQty) {
                incrementView.requestFocus();
                SimpleAlertDialog.show(getContext(), "", "Kuantitas sisa produk terkait yang tersedia adalah " + stckQty + " unit. Masukkan kuantitas di bawah kuantitas sisa produk.");
                return false;
            }
        }

        return true;
    }

    /**
     * Runs the checks in a fixed order and returns false at the first failure, each with its own
     * alert. The order is: option rows (or free text plus the no-option quantity), add-on rows,
     * the delivery weight cap, then the maximum and minimum purchase counts. Returns false
     * silently unless both data objects were set.
     */
    public boolean isValidOrder(ProductDetailDeliveryItem deliveryProductDetail) {
        if(productDetailData == null || productOption == null) return false;

        double prdWeight = 0;

        if(productOption.SELOPTCNT > 0) {
            boolean isValid = isValidProductOptions();
            if(!isValid) return false;

            // prdOptionsWeight is complete here because isValidProductOptions just returned true.
            prdWeight = prdOptionsWeight;
        } else {
            // In no-option mode the free-text inputs are checked here; in option mode showOptions
            // checks them before each stock request.
            boolean isValid = productInputTextView.isValid();
            if(!isValid) return false;

            isValid = isValidQuantity();
            if(!isValid) return false;

            // No-option weight is the stepper value times the product's prdWght.
            prdWeight = (productDetailData == null ? 0 : ConvertUtil.toDouble(productDetailData.prdWght)) * incrementNoOptionView.getValue();
        }

        if(!isValidAddProduct()) return false;

        // The cap applies only when the delivery item sets a positive maxWeight, and the total
        // checked includes add-on weights through getAllTotWght.
        if(deliveryProductDetail != null && deliveryProductDetail.maxWeight > 0) {
            if(getAllTotWght(prdWeight) > deliveryProductDetail.maxWeight) {
                SimpleAlertDialog.show(getContext(), "", deliveryProductDetail.maxWeightErrorMessage);
                return false;
            }
        }

        {
            // The limit count sums only main quantities (all selected rows, or the no-option
            // stepper); add-on quantities are not counted.
            int orderCount = 0;

            if(productOption.SELOPTCNT > 0) {
                for(int position = 0; position < llSelectedOption.getChildCount(); position++) {
                    View view = llSelectedOption.getChildAt(position);

                    IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);

                    orderCount = orderCount + incrementView.getValue();
                }
            } else {
                orderCount = incrementNoOptionView.getValue();
            }

            // Type "01" compares this order alone: a limit of 5 with an order count of 6 fails.
            if("01".equals(productDetailData.selLimitTypCd)) {
                long selLimitQty = ConvertUtil.toLong(productDetailData.selLimitQty);
                if(orderCount > selLimitQty) {
                    SimpleAlertDialog.show(getContext(), "", "Melebihi batas maksimum pembelian produk " + ConvertUtil.longFormat(selLimitQty) + " buah per pembelian");
                    return false;
                }
            }

            // Type "02" adds selLimitPrdBuyCnt: limit 5, count 3 and order 3 gives 6 and fails,
            // while order 2 passes. selLimitPersonType only chooses the alert text, and any value
            // other than "00" or "01" gets the third text.
            if("02".equals(productDetailData.selLimitTypCd)) {
                long selLimitQty = ConvertUtil.toLong(productDetailData.selLimitQty);
                long selLimitPrdBuyCnt = ConvertUtil.toLong(productDetailData.selLimitPrdBuyCnt);

                if(orderCount + selLimitPrdBuyCnt > selLimitQty) {
                    if("00".equalsIgnoreCase(productDetailData.selLimitPersonType)) {
                        SimpleAlertDialog.show(getContext(), "", "Melebihi batas maksimum pembelian produk " + ConvertUtil.longFormat(selLimitQty) + " unit per pembeli per hari");
                    }
                    else if("01".equalsIgnoreCase(productDetailData.selLimitPersonType)) {
                        SimpleAlertDialog.show(getContext(), "", "Melebihi batas maksimum pembelian produk " + ConvertUtil.longFormat(selLimitQty) + " unit per pembeli per minggu");
                    }
                    else {
                        SimpleAlertDialog.show(getContext(), "", "Melebihi batas maksimum pembelian produk " + ConvertUtil.longFormat(selLimitQty) + " buah per pembeli per bulan");
                    }
                    return false;
                }
            }

            // Minimum check: with selMinLimitTypCd "01", a limit of 3 rejects an order count of 2.
            if("01".equals(productDetailData.selMinLimitTypCd)) {
                long selMinLimitQty = ConvertUtil.toLong(productDetailData.selMinLimitQty);
                if(orderCount < selMinLimitQty) {
                    SimpleAlertDialog.show(getContext(), "", "Minimum pembelian produk adalah " + ConvertUtil.longFormat(selMinLimitQty) + " buah.");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The bar stays visible until hideProgress or setData(detail, option) hides it.
     */
    public void showProgress() {
        progressBarOption.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBarOption.setVisibility(View.GONE);
    }

    /**
     * Main entry: stores both data objects, picks the mode's widgets, fills the purchase-limit
     * labels, wires the tab view, builds the combos and then the add-product panel.
     * productInputTextView must be assigned before createOptions, which clears and refills it.
     */
    public void setData(ProductDetailData productDetailData, ProductOption productOption) {
        progressBarOption.setVisibility(View.GONE);
        this.productDetailData = productDetailData;
        this.productOption = productOption;

        boolean hasOption = productOption != null && productOption.SELOPTCNT > 0;

        // Option mode and no-option mode each have their own limit labels; only the visible mode's
        // pair is filled.
        TextView tvMaxBuy = (TextView) findViewById(hasOption ? R.id.tvMaxBuyOption : R.id.tvMaxBuy);
        TextView tvMinBuy = (TextView) findViewById(hasOption ? R.id.tvMinBuyOption : R.id.tvMinBuy);

        flNoOption.setVisibility(hasOption ? View.GONE : View.VISIBLE);
        flOption.setVisibility(hasOption ? View.VISIBLE : View.GONE);

        productInputTextView = (ProductInputTextView) findViewById(hasOption ? R.id.productInputTextOptionView : R.id.productInputTextNoOptionView);

        // A max label is shown for limit type "01" or "02" and a min label for min type "01", the
        // same codes isValidOrder enforces.
        boolean isMax = "01".equals(productDetailData.selLimitTypCd) || "02".equals(productDetailData.selLimitTypCd);
        boolean isMin = "01".equals(productDetailData.selMinLimitTypCd);

        // The suffix follows the same codes: type "02" with person type "00" gives " buah per
        // pembeli per hari". Without a limit type the suffix is " buah", but the label stays
        // hidden.
        String extra = "";
        if("01".equals(productDetailData.selLimitTypCd)) extra = " buah per pembelian";
        else if("02".equals(productDetailData.selLimitTypCd)) {
            if("00".equalsIgnoreCase(productDetailData.selLimitPersonType)) extra = " buah per pembeli per hari";
            else if("01".equalsIgnoreCase(productDetailData.selLimitPersonType)) extra = " buah per pembeli per minggu";
            else extra = " buah per pembeli per bulan";
        }
        else extra = " buah";

        tvMaxBuy.setVisibility(isMax ? View.VISIBLE : View.GONE);
        // The text is set even when the label is hidden.
        tvMaxBuy.setText("Maksimum Pembelian: " + ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.selLimitQty)) + extra);

        tvMinBuy.setVisibility(isMin ? View.VISIBLE : View.GONE);
        tvMinBuy.setText("Minimum Pembelian: " + ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.selMinLimitQty)) + " buah");

        flOption.setOnClickListener(v -> {

        });

        // From here productOption must be non-null. hasOptions counts every option (OPTCNT),
        // including free-text ones, while hasOption above counts only combo levels (SELOPTCNT).
        boolean hasOptions = productOption.OPTCNT > 0;
        boolean hasAddProduct = productOption.ADDPRODUCT != null && productOption.ADDPRODUCT.size() > 0;

        // Without add-ons the whole tab row is hidden, leaving only the chosen mode's panel.
        productOptionTabView.setVisibility(hasAddProduct ? View.VISIBLE : View.GONE);
        llContainerOptionTabView.setVisibility(hasAddProduct ? View.VISIBLE : View.GONE);
        productOptionTabView.setChooseOptionVisibility(hasAddProduct ? View.VISIBLE : View.GONE);
        // The first tab reads "Pilih Opsi" when any option exists and "Kuantitas" otherwise.
        productOptionTabView.setChooseOptionText(hasOptions ? "Pilih Opsi" : "Kuantitas");
        productOptionTabView.setAdditionOptionVisibility(hasAddProduct ? View.VISIBLE : View.INVISIBLE);
        productOptionTabView.setOnClickListener(v -> {

        });

        // The add-product tab hides the combos, the no-option panel and the text inputs and shows
        // the picker; the choose-option tab does the reverse.
        productOptionTabView.setListener(view -> {
            int id = view.getId();
            if(id == R.id.tvAdditionOption) {
                llNoOption.setVisibility(View.GONE);
                productOptionTabView.setSelection(1, false);

                llOption.setVisibility(View.GONE);
                if(addProductView != null) addProductView.setVisibility(View.VISIBLE);
                productInputTextView.setVisibility(View.GONE);
            } else if(id == R.id.tvChooseOption) {
                llNoOption.setVisibility(View.VISIBLE);
                productOptionTabView.setSelection(0, false);

                llOption.setVisibility(View.VISIBLE);
                if(addProductView != null) addProductView.setVisibility(View.GONE);
                productInputTextView.setVisibility(View.VISIBLE);
            }
        });

        // Starts on the first tab, so the option or quantity panel is what is shown first.
        productOptionTabView.setSelection(0, true);

        createOptions(productDetailData, productOption);

        setAddProductView(productOption);
    }

    /**
     * Walks the first OPTCNT entries of the parallel name, number, type and detail lists, where a
     * missing entry reads as "". Each option of type "01" or "02" gets a combo and any other type
     * gets a free-text input. Nothing is built when OPTCNT is 0, the name or type list is null, or
     * the product is not on sale.
     */
    private void createOptions(ProductDetailData productDetailData, ProductOption productOption) {
        if(productOption == null) return;
        if(productOption.OPTCNT == 0) return;
        if(productDetailData == null) return;

        List<String> OPTNMLIST = productOption.OPTNMLIST;
        List<String> OPTNOLIST = productOption.OPTNOLIST;
        List<String> OPTTYPLIST = productOption.OPTTYPLIST;
        if(OPTNMLIST == null || OPTTYPLIST == null) return;

        // The level arrays are allocated before the on-sale check, so they exist even when no
        // combo is built. The number of "01" and "02" entries must not exceed SELOPTCNT, since
        // createOptionComboBox indexes them by countOptions.
        optionsList = new List[(int) productOption.SELOPTCNT];
        comboPopUps = new ComboPopUp[(int) productOption.SELOPTCNT];
        selectedOptions = new Option[(int) productOption.SELOPTCNT];

        String selStatCd = ConvertUtil.toString(productDetailData.selStatCd);
        boolean isClosedSale = "11".equals(productDetailData.sellerPrdCd);
        int stock = productOption.NOTOPTSTOCK == null ? 0 : ConvertUtil.toInt(productOption.NOTOPTSTOCK.stckQty);
        // On sale needs sellerPrdCd other than "11", a positive no-option stock, and selStatCd
        // "103" or "110". Stock 0 with "103" returns here and leaves the panels empty.
        boolean isOnSale = !isClosedSale && stock > 0 && ("103".equals(selStatCd) || "110".equals(selStatCd));
        if(!isOnSale) {
            return;
        }

        int COUNT = (int) productOption.OPTCNT;

        // Clears combos, confirmed rows and inputs left over from an earlier call.
        llOption.removeAllViews();
        llSelectedOption.removeAllViews();
        productInputTextView.removeAllViews();

        String OPTNM;
        String OPTTYP;
        String OPTRSRVSELCTVCStr;
        String OPTDTL;

        // Only combo-type options take a number, so levels stay contiguous even when free-text
        // options sit between them.
        int countOptions = 0;

        for(int i = 0; i < COUNT; i++) {
            OPTNM = (i < OPTNMLIST.size() ? OPTNMLIST.get(i) : "");
            OPTRSRVSELCTVCStr = (i < OPTNOLIST.size() ? OPTNOLIST.get(i) : "");
            OPTTYP = (i < OPTTYPLIST.size() ? OPTTYPLIST.get(i) : "");
            OPTDTL = (i < productOption.OPTDTLLIST.size() ? productOption.OPTDTLLIST.get(i) : "");

            if("01".equals(OPTTYP)) {
            	{
	                String label = OPTNM;
	                OPTNM = "Pilih " + OPTNM;
	                // For these isAppliedMobileCd codes a type "01" combo shows "Pilih Opsi" as
	                // both label and placeholder, instead of "Pilih " plus its name.
	                if("01".equals(productDetailData.isAppliedMobileCd)
	                		|| "03".equals(productDetailData.isAppliedMobileCd)
	                		|| "04".equals(productDetailData.isAppliedMobileCd)) {
	                    OPTNM = "Pilih Opsi";
	                    label = "Pilih Opsi";
	                }
	                createOptionComboBox(countOptions++, OPTDTL, OPTNM, label);
            	}
            }
            else if("02".equals(OPTTYP)) {
                createOptionComboBox(countOptions++, OPTDTL, "Pilih " + OPTNM, OPTNM);
            }
            else {
                // The free-text input keeps its option number, which buildOptionsParam reads back
                // through getNo.
                productInputTextView.add(OPTNM, OPTRSRVSELCTVCStr);
            }
        }
    }

    /**
     * Parses the level's entries, inflates a row into llOption and stores the combo at
     * comboPopUps[position]. The combo's tag holds its level, which showOptions reads.
     */
    private void createOptionComboBox(final int position, final String optionDetail, final String defaultValue, final String label) {
        List<Option> options = getOptions(optionDetail, defaultValue);
        optionsList[position] = options;

        View view = inflate(getContext(), R.layout.view_product_option, null);
        llOption.addView(view);

        TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
        tvLabel.setText(label);

        ComboPopUp cp = view.findViewById(R.id.comboPopUp);
        // The placeholder text equals options[0].text, so showOptions can match it and the
        // post-pick trimming can restore it.
        cp.setText(defaultValue);
        cp.setTag(position);
        cp.setOnClickListener(v -> {
            if(v.getTag() == null) return;

            ComboPopUp cpu = (ComboPopUp) v;
            showOptions(cpu);
        });

        comboPopUps[position] = cp;
    }

    /**
     * Opens a full-screen list of the level's entries with the one matching the combo text
     * preselected; each pick drives the cascade to the next level or to the stock request.
     */
    private void showOptions(final ComboPopUp v) {
        // The level index comes back from the combo's tag set in createOptionComboBox.
        final int index = ConvertUtil.toInt(v.getTag());

        final List<Option> options = optionsList[index];

        final FullScreenListDialog dialog = new FullScreenListDialog<Option>(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
                dialog.dismiss();

                // Picking the entry that is already selected only closes the dialog.
                if(position == dialog.getSelectedIndex()) return;

                Option option = (Option) data;
                selectedOptions[index] = new Option(option);
                v.setText(selectedOptions[index].toString());

                // Last level: the free-text inputs must be valid, then the combination goes to
                // loadStockInfo unless its text carries the sold-out marker added by
                // loadLastOption. With three levels, index 2 lands here, index 1 goes to
                // loadLastOption and index 0 to loadSubOption.
                if(index + 1 >= optionsList.length) {
                    boolean isValid = productInputTextView.isValid();
                    if(!isValid) {
                        // An invalid input resets only the combo text to its placeholder;
                        // selectedOptions[index] keeps the pick.
                        v.setText(options.get(0).text);
                        return;
                    }
                    if(options.get(position).text.contains("Stok: Habis.")) {
                        SimpleAlertDialog.show(getContext(), "", "Option yang dimaksud tidak tersedia.");
                    }
                    else {
                        loadStockInfo(index, position);
                    }
                } else if(index + 2 >= optionsList.length) {
                    // A level of type "02" does not request the next level's entries.
                    if(index >= 0 && index < productOption.OPTTYPLIST.size()) {
                        final String OPTTYP = productOption.OPTTYPLIST.get(index);
                        if("02".equalsIgnoreCase(OPTTYP)) return;
                    }

                    loadLastOption(index, position);
                } else {
                    if(index >= 0 && index < productOption.OPTTYPLIST.size()) {
                        final String OPTTYP = productOption.OPTTYPLIST.get(index);
                        if("02".equalsIgnoreCase(OPTTYP)) return;
                        loadSubOption(index, position);
                    } else {
                        loadSubOption(index, position);
                    }
                }

                // Every later level is cut back to its placeholder entry and text, so entries from
                // an earlier path are dropped; selectedOptions for those levels is left as it was.
                for(int i = index + 1; i < optionsList.length; i++) {
                    while(optionsList[i].size() > 1) optionsList[i].remove(optionsList[i].size() - 1);
                    comboPopUps[i].setText(optionsList[i].get(0).text);
                }
            }

            @Override
            public void onLast(int offset) {

            }
        });
        dialog.setList(options);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Entries are matched by toString against the combo text, ignoring case; with no match the
        // index stays -1 and nothing is preselected.
        int selectedIndex = -1;
        // The dialog title is the level's placeholder text.
        dialog.setTitle(options.get(0).text);
        for(int i = 0; i < options.size(); i++) {
            if(options.get(i).toString().equalsIgnoreCase(v.getText())) {
                selectedIndex = i;
                break;
            }
        }

        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    /**
     * Requests stock for the full picked combination and, on success, adds it as a row in
     * llSelectedOption. Picking the placeholder (position 0) does nothing.
     */
    private void loadStockInfo(final int selectedOption, int optionPosition) {
        if(optionPosition == 0) return;

        StringBuilder strParamPrdNo = new StringBuilder();
        StringBuilder strTxt = new StringBuilder();
        // Every value is followed by a comma and the texts are joined by " / ", so values "12" and
        // "34" with texts "Red" and "XL" give "12,34," and "Red / XL".
        for(int i = 0; i <= selectedOption; i++) {
            // Any level without a pick aborts with an alert before a request is sent.
            if(selectedOptions[i] == null) {
                SimpleAlertDialog.show(getContext(), "Pilih Opsi Produk", "Terjadi kesalahan sistem, silahkan untuk pull refresh produk");
                return;
            }
            strParamPrdNo.append(selectedOptions[i].value + ",");

            if(strTxt.length() > 0) strTxt.append(" / ");
            strTxt.append(selectedOptions[i].text);
        }
        final String constLabel = strTxt.toString();

        // A combination that already exists as a row, compared with the row tag ignoring case, is
        // rejected before any request.
        for(int i = 0; i < llSelectedOption.getChildCount(); i++) {
            View v = llSelectedOption.getChildAt(i);
            String value = ConvertUtil.toString(v.getTag());

            if(strParamPrdNo.toString().equalsIgnoreCase(value)) {
                SimpleAlertDialog.show(getContext(), "Pilih Opsi Produk", "Opsi produk sudah dipilih");
                return;
            }
        }
        hcpView.showAnimation();

        final StockInfoAjax ajax = new StockInfoAjax(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                hcpView.hideAnimation();

                List<ProductOptionStock> productOptionStocks = (List<ProductOptionStock>) apiResponse.json;

                final View view = View.inflate(getContext(), R.layout.view_product_option_selected, null);
                llSelectedOption.addView(view);
                // The row tag is the mixOptNo that was sent, the same string the duplicate check,
                // weight sums, getOptString and buildOptionsParam parse.
                view.setTag(baseApi.getParam("mixOptNo"));

                String label = constLabel;
                // Current free-text values are added to the label and kept on the label's tag,
                // then the inputs are cleared for the next combination.
                String text = productInputTextView.getAllText();
                if(text != null && text.length() > 0) label = label + " / " + text;
                productInputTextView.clear();

                {TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                tvLabel.setTag(text);
                tvLabel.setText(label);}

                final TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
                // Starts at one unit's price; the increment listener rescales it to finalDscPrc ×
                // quantity.
                tvPrice.setText(ConvertUtil.doubleToMoney(finalDscPrc));

                view.findViewById(R.id.tvClose).setOnClickListener(v -> {
                    llSelectedOption.removeView(view);

                    textView5.setVisibility(llSelectedOption.getChildCount() > 0 ? View.VISIBLE : View.INVISIBLE);

                    if(listener != null) listener.onChangeTotalPrice();
                });

                IncrementView increment = (IncrementView) view.findViewById(R.id.incrementView);
                // The stock list goes on the IncrementView tag, where the validator,
                // buildOptionsParam and getOptPrcString read its first entry.
                increment.setTag(productOptionStocks);
                increment.setListener(value -> {
                    tvPrice.setText(ConvertUtil.doubleToMoney(finalDscPrc * value));
                    if(listener != null) listener.onChangeTotalPrice();
                });

                if(listener != null) listener.onChangeTotalPrice();

                textView5.setVisibility(llSelectedOption.getChildCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                hcpView.hideAnimation();
                SimpleAlertDialog.show(getContext(), "Pilih Opsi Produk", errorMessage);
            }
        });

        ajax.addParam("prdNo", productDetailData.prdNo);
        ajax.addParam("mixOptNo", strParamPrdNo.toString());
        // selOptCnt tells the request how many combo levels the product has.
        ajax.addParam("selOptCnt", Integer.toString(selectedOptions.length));

        ajax.execute();
    }

    /**
     * Fills the final level's entries, with stock and price-change details, for the current prefix
     * of picks; picking the placeholder does nothing.
     */
    private void loadLastOption(final int selectedOption, int position) {
        if(productDetailData == null || position == 0) return;

        StringBuilder strParamPrdNo = new StringBuilder();

        // Picked values are joined by commas with no trailing comma, and a level without a pick
        // adds an empty piece.
        for(int i = 0; i <= selectedOption; i++) {
            if(strParamPrdNo.length() > 0) strParamPrdNo.append(",");
            strParamPrdNo.append(selectedOptions != null && i < selectedOptions.length && selectedOptions[i] != null ? selectedOptions[i].value : "");
        }

        // The next combo shows loading until the response or error callback clears it.
        comboPopUps[selectedOption + 1].setLoading(true);

        final LastOptionAjax optionAjax = new LastOptionAjax(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                if(selectedOption + 1 >= comboPopUps.length) return;
                comboPopUps[selectedOption + 1].setLoading(false);

                OptionInfoList info = (OptionInfoList) apiResponse.json;
                if(info == null) return;

                List<OptionInfoItem> list = info.infoList;
                if(list == null) return;

                for(int j = 0; j < list.size(); j++) {
                    OptionInfoItem item = list.get(j);

                    // Name "Merah", stock "3" and price change 5000 give "Merah (Stok: 3) (+Rp
                    // 5000.0)", since the double is concatenated as is. Stock 0 with no price
                    // change gives "Merah (Stok: 0)/Stok: Habis.", which showOptions refuses.
                    double addPrc = ConvertUtil.toDouble(item.addPrc, 0L);
                    double stckQty = ConvertUtil.toDouble(item.stckQty, 0L);

                    String op = "";
                    if(addPrc != 0) {
                        if(addPrc < 0) op = " (Rp " + addPrc + ")";
                        else op = " (+Rp " + addPrc + ")";
                    }
                    if(stckQty < 1) {
                        op = op + "/Stok: Habis.";
                    }
                    // A name starting with "@#@[" loses the "@#@" in front of the bracket.
                    String text = (item.dtlOptNm + " (Stok: " + item.stckQty + ")").replaceAll("^@#@\\[", "[") + op;

                    Option option = new Option();
                    option.text = text;
                    option.value = item.optNo;

                    optionsList[selectedOption + 1].add(option);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                // On failure the picked level's combo falls back to its placeholder text, while
                // selectedOptions keeps the pick.
                comboPopUps[selectedOption + 1].setLoading(false);
                comboPopUps[selectedOption].setText(optionsList[selectedOption].get(0).text);

                SimpleAlertDialog.show(getContext(), "Pilih Opsi Produk", errorMessage);
            }
        });

        optionAjax.addParam("prdNo", productDetailData.prdNo);
        optionAjax.addParam("optNoArr", strParamPrdNo.toString());
        optionAjax.addParam("selOptCnt", Integer.toString(selectedOptions.length));

        optionAjax.execute();
    }

    /**
     * Fetches a middle level's next entries. optLvl is the 1-based number of the level being
     * filled, so a pick at index 0 asks for level 2.
     */
    private void loadSubOption(final int selectedOption, int position) {
        if(productDetailData == null || position == 0) return;

        StringBuilder strParamPrdNo = new StringBuilder();

        for(int i = 0; i <= selectedOption; i++) {
            if(strParamPrdNo.length() > 0) strParamPrdNo.append(",");
            // Unlike loadLastOption, this reads selectedOptions[i] directly, so every earlier
            // level must already hold a pick.
            strParamPrdNo.append(selectedOptions[i].value);
        }

        comboPopUps[selectedOption + 1].setLoading(true);

        final SubOptionAjax optionAjax = new SubOptionAjax(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                comboPopUps[selectedOption + 1].setLoading(false);

                OptionInfoList info = (OptionInfoList) apiResponse.json;
                if(info == null) return;

                List<OptionInfoItem> list = info.infoList;
                if(list == null) return;

                for(int j = 0; j < list.size(); j++) {
                    OptionInfoItem item = list.get(j);

                    // Middle-level entries show the plain name, with no stock or price text.
                    String text = item.dtlOptNm;
                    text = text.replaceAll("^@#@\\[", "[");

                    Option option = new Option();
                    option.text = text;
                    option.value = item.optNo;

                    optionsList[selectedOption + 1].add(option);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                comboPopUps[selectedOption + 1].setLoading(false);
                // On failure the picked level's combo falls back to its placeholder text.
                comboPopUps[selectedOption].setText(optionsList[selectedOption].get(0).text);

                SimpleAlertDialog.show(getContext(), "Pilih Opsi Produk", errorMessage);
            }
        });

        optionAjax.addParam("prdNo", productDetailData.prdNo);

        optionAjax.addParam("optNoArr", strParamPrdNo.toString(), false);
        optionAjax.addParam("optLvl", Integer.toString(selectedOption + 2));

        optionAjax.execute();
    }

    /**
     * Parses the level's HTML with Jsoup and returns the placeholder (empty value, defaultValue
     * text) followed by one entry per option element, in document order. For example, '<option
     * value="5">Red</option>' with placeholder "Pilih Warna" gives ("", "Pilih Warna") then ("5",
     * "Red").
     */
    private List<Option> getOptions(String optionDetail, String defaultValue) {
        List<Option> options = new LinkedList<>();

        org.jsoup.nodes.Document doc = Jsoup.parse(optionDetail);
        Elements elements = doc.getElementsByTag("option");

        Option option = new Option();
        option.value = "";
        option.text = defaultValue;

        options.add(option);
        for(int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);

            option = new Option();
            option.value = element.attr("value");
            // The text is the element's inner HTML, so any nested markup stays in the entry.
            option.text = element.html();

            options.add(option);
        }

        return options;
    }

    /**
     * Option mode adds finalDscPrc × each row's quantity, without the per-option addPrc; no-option
     * mode adds the amount parsed from tvPriceNoOption. Add-on rows then add addCompPrc ×
     * quantity. Rows at quantities 2 and 1 with unit 10000, plus one add-on at 5000 × 2, total
     * 40000.
     */
    public double getTotatPrice() {
        boolean hasOption = productOption != null && productOption.SELOPTCNT > 0;
        double totPrc = 0.0;
        if(hasOption) {
            for(int position = 0; position < llSelectedOption.getChildCount(); position++) {
                final View view = llSelectedOption.getChildAt(position);

                final IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);

                totPrc = totPrc + (finalDscPrc * incrementView.getValue());
            }
        } else {
            totPrc = totPrc + ConvertUtil.moneytoDouble(tvPriceNoOption.getText().toString());
        }

        if(llAddProduct != null) for(int position = 0; position < llAddProduct.getChildCount(); position++) {
            final View view = llAddProduct.getChildAt(position);

            final IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);
            final ProductOptionAdd productOptionAdd = (ProductOptionAdd) view.getTag();

            totPrc = totPrc + (incrementView.getValue() * ConvertUtil.toDouble(productOptionAdd.productCompositionBO.addCompPrc));
        }

        return totPrc;
    }

    /**
     * Total units: all main rows (or the no-option stepper) plus every add-on quantity.
     */
    public int getOptionStock() {
        boolean hasOption = productOption != null && productOption.SELOPTCNT > 0;
        int totStock = 0;
        if(hasOption) {
            for(int position = 0; position < llSelectedOption.getChildCount(); position++) {
                IncrementView incrementView = (IncrementView) llSelectedOption.getChildAt(position).findViewById(R.id.incrementView);

                totStock = totStock + incrementView.getValue();
            }
        } else {
            totStock = totStock + incrementNoOptionView.getValue();
        }

        if(llAddProduct != null) for(int position = 0; position < llAddProduct.getChildCount(); position++) {
            IncrementView incrementView = (IncrementView) llAddProduct.getChildAt(position).findViewById(R.id.incrementView);

            totStock = totStock + incrementView.getValue();
        }

        return totStock;
    }

    public int getNoOptionStock() {
        return incrementNoOptionView.getValue();
    }

    /**
     * Writes each add-on row as compPrdNo:prdCompNo:quantity:compPrdStckNo followed by ∏ (for
     * example "A1:C9:2:W3∏"), and posts the URI-encoded result as addArrPrdNoString.
     */
    public void buildAddProductParam(PostData postData) {
        StringBuilder prdNoStringParam = new StringBuilder();
        for(int position = 0; position < llAddProduct.getChildCount(); position++) {
            final View view = llAddProduct.getChildAt(position);

            final IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);
            final ProductOptionAdd productOptionAdd = (ProductOptionAdd) view.getTag();

            {
                ProductCompositionBO productCompositionBO = productOptionAdd.productCompositionBO;

                String strPrd = productCompositionBO.compPrdNo + ":" + productCompositionBO.prdCompNo;
                String strQty = Integer.toString(incrementView.getValue());
                String strWHNo = productCompositionBO.compPrdStckNo;

                prdNoStringParam.append(strPrd).append(":").append(strQty).append(":").append(strWHNo).append("∏");
            }
        }
        postData.add("addArrPrdNoString", StringUtil.encodeURIComponent(prdNoStringParam.toString()));
    }
    /**
     * Writes the chosen options into postData in two shapes: per-row lists and ∏-terminated
     * strings. Each selected row, or one pass for the no-option stepper, yields an optString
     * piece, an optFullNm piece, a quantity and a price. Pieces with quantity 0 are left out of
     * the strings, but the per-row lists still include them.
     */
    public void buildOptionsParam(PostData postData) {
        int childCount = 1;

        StringBuilder optString = new StringBuilder();
        StringBuilder optTmp = new StringBuilder();
        StringBuilder optFullString = new StringBuilder();
        StringBuilder optTmp2 = new StringBuilder();
        StringBuilder optPrc = new StringBuilder();
        StringBuilder optQty = new StringBuilder();

        List<String> optionStockList = new LinkedList<>();
        List<String> optionPrcList = new LinkedList<>();
        List<String> optionOptArrList = new LinkedList<>();
        List<String> optionNameList = new LinkedList<>();
        List<String> prdStckNoList = new LinkedList<>();
        List<String> stckQtyList = new LinkedList<>();

        {//build param
            childCount = llSelectedOption.getChildCount();

            String prdOptListPrc = "";
            int selectedQty = 0;
            // With no rows, one pass uses the no-option stepper and the NOTOPTSTOCK price. In
            // option mode that single pass finds no row and is skipped, so the strings stay empty.
            if(childCount == 0) {
                selectedQty = incrementNoOptionView.getValue();
                prdOptListPrc = productOption.NOTOPTSTOCK == null ? "" : productOption.NOTOPTSTOCK.addPrc;
                childCount = 1;
            }

            for(int childPromoPackCnt = 0; childPromoPackCnt < childCount; childPromoPackCnt++) {
                View view = null;
                if(productOption.SELOPTCNT > 0) {
                    view = llSelectedOption.getChildAt(childPromoPackCnt);
                    if(view == null) continue;
                }

                if(productOption.SELOPTCNT > 0) {
                    TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                    final String optArr = view.getTag().toString();
                    final String optionName = tvLabel.getText().toString();

                    IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);

                    selectedQty = incrementView.getValue();

                    List<ProductOptionStock> productOptionStocks = (List<ProductOptionStock>) incrementView.getTag();
                    // Only the first stock entry is used; it supplies the addPrc, the stock number
                    // and the stock quantity for the row.
                    ProductOptionStock productOptionStock = productOptionStocks.get(0);
                    prdOptListPrc = productOptionStock.addPrc;

                    optionStockList.add(Integer.toString(selectedQty));
                    optionPrcList.add(productOptionStock.addPrc);
                    optionOptArrList.add(optArr);
                    optionNameList.add(optionName);
                    prdStckNoList.add(productOptionStock.prdStckNo);
                    stckQtyList.add(productOptionStock.stckQty);

                    {//optFullString
                        // Commas become "† ‡0†" and colons "¶", and trimming the last two
                        // characters drops the "0†" left by the trailing comma. Row tag "12,34,"
                        // becomes "0†12† ‡0†34† ‡" in optTmp, the same per-row text getOptString
                        // builds.
                        String selOpt = optArr.replaceAll(",", "†" + " ‡0†").replaceAll(":", "¶");
                        int index = selOpt.indexOf(":");
                        if(index > 0) selOpt = selOpt.substring(0, index);

                        {
                            optTmp.append("0†").append(selOpt.substring(0, selOpt.length() - 2));
                        }
                        optTmp2.setLength(0);
                        // optTmp2 restarts from the row label with " / " turned into †, so "Red /
                        // XL" gives "Red†XL".
                        optTmp2.append(optionName.replaceAll(" / ", "†"));
                    }
                }
                // ¶ separates the combo part of the full name from the free-text values, in both
                // modes.
                optTmp2.append("¶");

                // One step per free-text option, limited by the number of OPTNOLIST entries; an
                // input with an empty number adds nothing.
                for(int count = 0; count < (productOption.OPTCNT - productOption.SELOPTCNT); count++) {
                    if(productOption.OPTNOLIST == null || count >= productOption.OPTNOLIST.size()) break;

                    String OPTRSRVSELCTVCStr = productInputTextView.getNo(count);
                    if(OPTRSRVSELCTVCStr.length() > 0) {
                        String OPTRSRVUSERVALUEStr = productInputTextView.getText(count);
                        // Option rows use the free text captured on the row's label tag, split on
                        // "/" and taken by position; the no-option pass reads the live input text.
                        if(view != null) {
                            View tmpView = view;
                            TextView tmpTv = (TextView) tmpView.findViewById(R.id.tvLabel);
                            String tmpTag = ConvertUtil.toString(tmpTv.getTag());
                            String tmpLabelArr[] = tmpTag.split("/");
                            OPTRSRVUSERVALUEStr = count < tmpLabelArr.length ? tmpLabelArr[count] : "";
                        }

                        if(OPTRSRVUSERVALUEStr.length() > 0) {
                            // A filled value adds "1†number†value‡" to optTmp and the value to the
                            // full name, prefixed by † unless it is input 0. An empty value adds
                            // "1†number† ‡" only to optTmp.
                            optTmp.append("1†" + OPTRSRVSELCTVCStr + "†" + OPTRSRVUSERVALUEStr + "‡");
                            if(count == 0) optTmp2.append(OPTRSRVUSERVALUEStr);
                            else optTmp2.append("†" + OPTRSRVUSERVALUEStr);
                        }
                        else {
                            optTmp.append("1†" + OPTRSRVSELCTVCStr + "† ‡");
                        }
                    }
                }
                optTmp.append("∏");
                optTmp2.append("∏");

                // Quantity, price and both strings are appended together, so their ∏-separated
                // items stay aligned row by row.
                if(selectedQty > 0) {
                    optString.append(optTmp.toString());
                    optFullString.append(optTmp2.toString());
                    optQty.append(selectedQty).append("∏");
                    optPrc.append(prdOptListPrc).append("∏");
                }

                // Both buffers are cleared for the next row whether or not this row was kept.
                optTmp.setLength(0);
                optTmp2.setLength(0);
            }
        }

        // Per-row lists are posted only in option mode; no-option mode posts single values at the
        // end instead.
        if(productOption.SELOPTCNT > 0) {
            postData.add("optionStock", optionStockList);
            postData.add("optionPrc", optionPrcList);
            postData.add("optArr", optionOptArrList);
            postData.add("optionNm", optionNameList);
            postData.add("optionStckNo", prdStckNoList);
            postData.add("optionStockHid", stckQtyList);
        }

        // optString and the price and quantity strings are URI-encoded, while optFullNm is posted
        // as built.
        postData.add("optString", StringUtil.encodeURIComponent(optString.toString()));
        postData.add("optFullNm", optFullString.toString());
        postData.add("optPrcString", StringUtil.encodeURIComponent(optPrc.toString()));
        postData.add("optQtyString", StringUtil.encodeURIComponent(optQty.toString()));

        {//product option nos
            List<String> optionDataCodeList = new LinkedList<>();
            // One value per combo level, with "" for a level that has no pick; a null level array
            // posts an empty list.
            if(selectedOptions != null) for(Option o : selectedOptions) {
                if(o == null) optionDataCodeList.add("");
                else optionDataCodeList.add(ConvertUtil.toString(o.value));
            }
            postData.add("optionData", optionDataCodeList);
        }

        if(productOption.SELOPTCNT == 0) {
            List<String> optionNameListx = new LinkedList<>();
            List<String> optionNoList = new LinkedList<>();
            List<String> optionTextList = new LinkedList<>();
            // No-option mode posts one name, number and text per free-text input.
            for(int position = 0; position < productInputTextView.getChildCount(); position++) {
                String optArr = productInputTextView.getText(position);
                String optionName = productInputTextView.getLabel(position);
                String optNo = productInputTextView.getNo(position);

                optionNameListx.add(optionName);
                optionNoList.add(optNo);
                optionTextList.add(optArr);
            }
            postData.add("optionName", optionNameListx);
            postData.add("optionNo", optionNoList);
            postData.add("optionText", optionTextList);
        } else {
            List<String> optionNameListx = new LinkedList<>();
            List<String> optionNoList = new LinkedList<>();
            List<String> optionTextList = new LinkedList<>();
            // Option mode runs input by input and, within each input, row by row: 2 inputs and 3
            // rows give 6 entries, input 0 for rows 0 to 2, then input 1.
            for(int position = 0; position < productInputTextView.getChildCount(); position++) {
                for(int i = 0; i < llSelectedOption.getChildCount(); i++) {
                    TextView tvLabel = (TextView) llSelectedOption.getChildAt(i).findViewById(R.id.tvLabel);
                    String tag = ConvertUtil.toString(tvLabel.getTag());
                    String array[] = tag.split("/");
                    String value = position < array.length ? array[position] : "";
                    String optionName = productInputTextView.getLabel(position);
                    String optNo = productInputTextView.getNo(position);

                    optionNameListx.add(optionName);
                    optionNoList.add(optNo);
                    optionTextList.add(value);
                }
            }
            postData.add("optionName", optionNameListx);
            postData.add("optionNo", optionNoList);
            postData.add("optionText", optionTextList);
        }

        if(productOption.SELOPTCNT == 0) {
            postData.add("optionStock", Integer.toString(incrementNoOptionView.getValue()));
            postData.add("optionPrc", productOption.NOTOPTSTOCK == null ? "" : productOption.NOTOPTSTOCK.addPrc);
            // Without NOTOPTSTOCK the stock posts as "0", and the price and stock number post as
            // "".
            postData.add("optionStockHid", productOption.NOTOPTSTOCK == null ? "0" : productOption.NOTOPTSTOCK.stckQty);
            postData.add("optionStckNo", productOption.NOTOPTSTOCK == null ? "" : productOption.NOTOPTSTOCK.prdStckNo);
        }
    }

    /**
     * Builds a summary Product with satisfaction 1. No-option mode copies the detail data, hints
     * "x" plus the quantity and prices unit × quantity. Option mode does not copy the detail data;
     * its hint lists each row as label, quantity and "x", joined by " ," (for example "Red / XL 2x
     * ,Blue / L 1x").
     */
    public Product getProduct() {
        Product product = new Product();

        product.satisfaction = 1;

        if(productOption.SELOPTCNT == 0) {
            product.copy(productDetailData);
            product.prdHint = "x" + Integer.toString(incrementNoOptionView.getValue());
            product.priceFinal = ConvertUtil.moneytoDouble(productDetailData.finalDscPrc) * incrementNoOptionView.getValue();
        } else {
            double prd_options_price = 0.0d;

            View view = null;
            StringBuilder strTags = new StringBuilder();
            for(int i = 0; i < llSelectedOption.getChildCount(); i++) {
                view = llSelectedOption.getChildAt(i);

                if(strTags.length() > 0) strTags.append(" ,");

                IncrementView iv = view.findViewById(R.id.incrementView);
                TextView tv = view.findViewById(R.id.tvLabel);
                strTags.append(tv.getText().toString()).append(" ").append(iv.getValue()).append("x");

                TextView tv2 = view.findViewById(R.id.tvPrice);
                // The option-mode price is the sum of the rows' price labels parsed back with
                // moneytoDouble.
                double priceTemp = ConvertUtil.moneytoDouble(tv2.getText().toString());
                prd_options_price = prd_options_price + priceTemp;

            }
            product.prdHint = strTags.toString();
            product.priceFinal = prd_options_price;
        }

        return product;
    }

    /**
     * No-option mode returns quantity × prdWght. Add-on weights are not included here, unlike the
     * total checked in isValidOrder.
     */
    public double getWeight() {
        if(productOption.SELOPTCNT == 0) {
            return incrementNoOptionView.getValue() * ConvertUtil.toDouble(productDetailData.prdWght);
        }

        double baseWeight = ConvertUtil.toDouble(productDetailData.prdWght);
        double productWeight = 0;
        for(int position = 0; position < llSelectedOption.getChildCount(); position++) {
            View view = llSelectedOption.getChildAt(position);

            String tag = ConvertUtil.toString(view.getTag());
            // Like the validator, this adds, per row, quantity × (base weight + the sum of the
            // third ":" field of every comma piece). Base 1000 with a row tagged "7:0:250," at
            // quantity 2 gives 2500.
            String[] array = tag.split(",");

            double prdWght = 0;
            for(String a : array) {
                // Empty pieces, such as the one after the trailing comma of a row tag, are
                // skipped.
                if(a.length() <= 0) continue;
                String[] tmp = a.split(":");
                prdWght = prdWght + (tmp.length > 2 ? ConvertUtil.toInt(tmp[2]) : 0);
            }

            double value = productWeight + ((IncrementView) view.findViewById(R.id.incrementView)).getValue() * (baseWeight + prdWght);

            productWeight = value;
        }
        return productWeight;
    }

    /**
     * Quantities are joined by ∏ with no trailing separator, so rows at 2 and 1 give "2∏1";
     * no-option mode returns only the stepper value.
     */
    public String getOptQtyString() {
        if(productOption.SELOPTCNT == 0) {
            return ConvertUtil.toString(incrementNoOptionView.getValue());
        }

        StringBuilder optTmp = new StringBuilder();
        for(int childPromoPackCnt = 0; childPromoPackCnt < llSelectedOption.getChildCount(); childPromoPackCnt++) {
            if(optTmp.length() > 0) optTmp.append("∏");
            optTmp.append(ConvertUtil.toString(((IncrementView) llSelectedOption.getChildAt(childPromoPackCnt).findViewById(R.id.incrementView)).getValue()));
        }

        return optTmp.toString();
    }

    /**
     * Joins the addPrc of each row's first stock entry with ∏ between items; no-option mode
     * returns "".
     */
    public String getOptPrcString() {
        if(productOption.SELOPTCNT == 0) {
            return "";
        }

        StringBuilder optTmp = new StringBuilder();
        for(int childPromoPackCnt = 0; childPromoPackCnt < llSelectedOption.getChildCount(); childPromoPackCnt++) {
            if(optTmp.length() > 0) optTmp.append("∏");

            IncrementView ivPackCount = (IncrementView) llSelectedOption.getChildAt(childPromoPackCnt).findViewById(R.id.incrementView);

            List<ProductOptionStock> productOptionStocks = (List<ProductOptionStock>) ivPackCount.getTag();
            ProductOptionStock productOptionStock = productOptionStocks.get(0);

            optTmp.append(productOptionStock.addPrc);
        }

        return optTmp.toString();
    }

    /**
     * Each non-empty comma piece of a row tag becomes "0†piece† ‡" with colons turned into ¶, and
     * rows are joined by ∏. Tags "7:0:250," and "8," give "0†7¶0¶250† ‡∏0†8† ‡". Unlike optString
     * in buildOptionsParam, rows with quantity 0 are kept and free-text parts are absent.
     */
    public String getOptString() {
        if(productOption.SELOPTCNT == 0) {
            return "";
        }

        StringBuilder strParamOption = new StringBuilder();

        for(int childPromoPackCnt = 0; childPromoPackCnt < llSelectedOption.getChildCount(); childPromoPackCnt++) {
            if(strParamOption.length() > 0) strParamOption.append("∏");
            View ivPackCount = llSelectedOption.getChildAt(childPromoPackCnt);
            String strSelectedOption = ivPackCount.getTag().toString();
            String[] arrSelectedOption = strSelectedOption.split(",");

            StringBuilder sb = new StringBuilder();

            for(String selectedOption : arrSelectedOption) {
                if(selectedOption.length() <= 0) {
                    continue;
                }

                sb.append(("0†" + selectedOption + "† ‡").replaceAll(":", "¶"));
            }
            strParamOption.append(sb);
        }

        return strParamOption.toString();
    }
}
