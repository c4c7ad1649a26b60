/*
 * A filter dialog for a product list: onShow finds every control, fills them from the caller's
 * params map through reset(), and loads the brand list when none was supplied. Each edit to the
 * keyword, price range, brand, seller location, shipping or delivery options recomputes the
 * Reset/Search highlight from canReset() plus that control's own state. Search checks the price
 * range, then passes the collected values to the listener and dismisses. Reset trims params to its
 * category, sort and keyword keys and notifies the listener. The listener, params, price bounds
 * and any brand list must be set before show, because onShow reads them.
 */
package id.co.quasalix.productlist.base.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.ComboPopUp;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.edittext.MyEditText;
import id.co.quasalix.baseview.edittext.MyEditTextListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productlist.base.ProductCategoryBrandApi;
import id.co.quasalix.productlist.base.filter.deliverymethod.ProductListFilterDeliveryView;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationDialog;
import id.co.quasalix.productlist.cache.filter.Brand;
import id.co.quasalix.productlist.cache.filter.BrandData;
import id.co.quasalix.productlist.cache.filter.Location;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;
import id.co.quasalix.productlist.cache.filter.ProductListFilterListener;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;
import java.util.Map;

public class ProductListFilterDialog extends BaseDialog implements DialogInterface.OnShowListener, android.view.View.OnClickListener {
    private ComboPopUp cpBrand;
    private MyEditText etKeyword;
    private View tvSearch, tvReset, tvRangePriceError;
    /**
     * Both start empty and are filled from the "brandCd" and "rating" params in reset();
     * ratingCode is only loaded there and forwarded by search().
     */
    private String brandCode = "", ratingCode = "";
    private ComboPopUp cpSellerLocation;
    private String sellerLocation = "";
    private MyEditText etPriceMin, etPriceMax;
    /**
     * Default price bounds: a field value equal to its bound counts as no price filter, so
     * search() sends "" for it and the field is not highlighted.
     */
    private double minPrice, maxPrice;
    private ProductListFilterListener listener;
    private Map<String, String> params;
    private List<Brand> brandList;
    private ProductListShippingView productListShippingView;
    /**
     * Each holds "on" when its shipping option is chosen and "" otherwise, the same form that
     * reset() reads back from params.
     */
    private String filterShippingFree = "", filterShippingFreeCon = "";

    public ProductListFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void init() {
        viewDataBinding.setVariable(5, new PresenterDialog(this));
        // All view lookups and wiring happen in onShow, so the controls and fields below are null
        // until the dialog has been shown.
        setOnShowListener(this);
    }

    public void setListener(ProductListFilterListener listener) {
        this.listener = listener;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setBrandList(List<Brand> brandList) {
        this.brandList = brandList;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        View llClose = findViewById(R.id.llClose);
        llClose.setOnClickListener(v -> {
            dismiss();
        });

        ProductListFilterDeliveryView productListFilterDeliveryView = findViewById(R.id.productListFilterDeliveryView);
        // tvReset is looked up a few lines later, so this callback relies on the field being set
        // by the time it runs.
        productListFilterDeliveryView.setListener(() -> {
            tvReset.setSelected(canReset() || isOptionChecked());
            tvSearch.setSelected(tvReset.isSelected());
        });
        productListFilterDeliveryView.loadData();

        tvReset = findViewById(R.id.tvReset);
        tvSearch = findViewById(R.id.tvSearch);
        tvRangePriceError = findViewById(R.id.tvRangePriceError);

        // Forces the root view to the full display height in pixels so the dialog covers the
        // screen.
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.root).getLayoutParams();
        int h = getContext().getResources().getDisplayMetrics().heightPixels;
        layoutParams.height = h;
        findViewById(R.id.root).setLayoutParams(layoutParams);

        etKeyword = findViewById(R.id.etKeyword);
        etKeyword.setListener(new MyEditTextListener() {
            @Override
            public void MyViewListener_onLostFocus(View view) {
                // The keyword field's own selected flag, set in reset() when a previous keyword
                // exists, keeps Reset enabled after focus leaves.
                tvReset.setSelected(canReset() || view.isSelected());
                tvSearch.setSelected(tvReset.isSelected());
            }

            @Override
            public void MyViewListener_onEnterFocus(View view) {

            }

            @Override
            public void MyViewListener_onDone(String input) {

            }

            @Override
            public void MyViewListener_afterTextChanged(Editable input) {
                // Any typed text enables Reset and Search, even when params hold no filter.
                tvReset.setSelected(canReset() || input.length() > 0);
                tvSearch.setSelected(tvReset.isSelected());
            }
        });

        cpBrand = findViewById(R.id.cpBrand);
        cpBrand.setOnClickListener(this);

        etPriceMin = findViewById(R.id.etPriceMin);
        etPriceMin.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPriceMin.setListener(new MyEditTextListener() {
            @Override
            public void MyViewListener_onEnterFocus(View view) {
                // Strips the money formatting while editing so the numeric input type can take it;
                // for example, if moneytoDouble gives 1500.0 the field shows "1500", and a zero or
                // negative value shows an empty field.
                double priceMin = ConvertUtil.moneytoDouble(etPriceMin.getText().toString());
                long d = (long) priceMin;
                String price = d > 0 ? Long.toString(d) : "";
                etPriceMin.setText(price);
            }

            @Override
            public void MyViewListener_onLostFocus(View view) {
                String sm = etPriceMin.getText().toString();
                // An empty field falls back to minPrice, and the value is reformatted as money;
                // with minPrice 1000, clearing the field shows 1000 formatted and leaves the field
                // unhighlighted because it equals the bound.
                double priceMin = sm.length() <= 0 ? minPrice : ConvertUtil.moneytoDouble(sm);
                String smx = priceMin > 0 ? ConvertUtil.doubleToMoney(priceMin) : "";
                etPriceMin.setText(smx);

                etPriceMin.setSelected(priceMin > 0 && priceMin != minPrice);

                // The reset state is recomputed from canReset() and this field's highlight.
                tvReset.setSelected(canReset() || etPriceMin.isSelected());
                tvSearch.setSelected(tvReset.isSelected());
            }

            @Override
            public void MyViewListener_afterTextChanged(Editable input) {

            }

            @Override
            public void MyViewListener_onDone(String input) {

            }
        });

        etPriceMax = findViewById(R.id.etPriceMax);
        etPriceMax.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPriceMax.setListener(new MyEditTextListener() {
            @Override
            public void MyViewListener_onEnterFocus(View view) {
                double priceMax = ConvertUtil.moneytoDouble(etPriceMax.getText().toString());
                long d = (long) priceMax;
                String price = d > 0 ? Long.toString(d) : "";
                etPriceMax.setText(price);

                // Unlike the min field, entering the max field always highlights it until focus
                // leaves and the value is rechecked.
                etPriceMax.setSelected(true);
            }

            @Override
            public void MyViewListener_onLostFocus(View view) {
                double priceMax = ConvertUtil.moneytoDouble(etPriceMax.getText().toString());
                // A max below the min bound is raised just above it; with minPrice 1000, typing
                // 500 becomes 1100, which is then highlighted if it differs from maxPrice.
                priceMax = priceMax < minPrice ? minPrice + 100 : priceMax;
                etPriceMax.setSelected(priceMax > 0 && priceMax != maxPrice);

                String smx = priceMax > 0 ? ConvertUtil.doubleToMoney(priceMax) : "";
                etPriceMax.setText(smx);

                tvReset.setSelected(canReset() || etPriceMax.isSelected());
                tvSearch.setSelected(tvReset.isSelected());
            }

            @Override
            public void MyViewListener_afterTextChanged(Editable input) {

            }

            @Override
            public void MyViewListener_onDone(String input) {

            }
        });

        findViewById(R.id.tvReset).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);

        cpSellerLocation = findViewById(R.id.cpSellerLocation);
        cpSellerLocation.setOnClickListener(this);

        productListShippingView = findViewById(R.id.productListShippingView);
        // Shipping options report both through clicks and through checkbox changes; both paths
        // record the same "on"/"" value and recompute the button highlight.
        productListShippingView.setListener(v -> {
            switch (v.getId()) {
                case R.id.filterShippingFree:
                    filterShippingFree = v.isSelected() ? "on" : "";

                    tvReset.setSelected(canReset() || isOptionChecked());
                    tvSearch.setSelected(tvReset.isSelected());
                    break;
                case R.id.filterShippingFreeCon:
                    filterShippingFreeCon = v.isSelected() ? "on" : "";

                    tvReset.setSelected(canReset() || isOptionChecked());
                    tvSearch.setSelected(tvReset.isSelected());
                    break;
            }
        });
        productListShippingView.setCheckBoxListener((v, isChecked) -> {
            switch (v.getId()) {
                case R.id.filterShippingFree:
                    filterShippingFree = isChecked ? "on" : "";

                    tvReset.setSelected(canReset() || isOptionChecked());
                    tvSearch.setSelected(tvReset.isSelected());
                    break;
                case R.id.filterShippingFreeCon:
                    filterShippingFreeCon = isChecked ? "on" : "";

                    tvReset.setSelected(canReset() || isOptionChecked());
                    tvSearch.setSelected(tvReset.isSelected());
                    break;
            }
        });

        // reset() writes into the views found above, so it must run after every lookup.
        reset();

        // The brand combo shows loading until a list is ready; a supplied list skips the request.
        cpBrand.setLoading(true);
        if (brandList == null) {
            ProductCategoryBrandApi api = new ProductCategoryBrandApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String message) {
                    // On failure the combo stops loading and falls back to the BrandData cached
                    // under the API's url, which drawData tolerates being null.
                    cpBrand.setLoading(false);
                    apiListenerOnCached(api);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {
                    BrandData brandData = AppData.getInstance(getContext()).getBrandCategory("ProductCategoryBrandApi_" + api.getApiUrl());
                    drawData(brandData);
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    BrandData brandData = (BrandData) response.docs;
                    drawData(brandData);
                }
            });
            // The request carries the same params the filter was opened with, so the brands match
            // the current listing.
            api.setParams(params);
            api.execute();
        } else {
            cpBrand.setLoading(false);
            setBrandCode();
        }
    }

    /**
     * Stops the loading indicator first so it clears even when no data arrived; a null result
     * keeps any earlier brandList.
     */
    private void drawData(BrandData brandData) {
        cpBrand.setLoading(false);

        if (brandData == null) {
            return;
        }

        brandList = brandData.brandList;
        setBrandCode();
    }

    /**
     * Shows the name of the first brand whose code matches brandCode ignoring case; with no match,
     * or without a list or params, the combo text is left as it was.
     */
    private void setBrandCode() {
        if (brandList == null) {
            return;
        }

        if (params == null) {
            return;
        }

        for (int i = 0; i < brandList.size(); i++) {
            Brand brand = brandList.get(i);

            if (brand.brandCode.equalsIgnoreCase(brandCode)) {
                cpBrand.setText(brand.brandName);
                break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cpBrand:
                showProductBrand();
                break;
            case R.id.cpSellerLocation:
                showProductSellerLocation();
                break;
            case R.id.tvReset:
                // Reset turns off both highlights before clear(), which also dismisses the dialog
                // when a listener is set.
                if (tvReset.isSelected()) {
                    tvReset.setSelected(false);
                    tvSearch.setSelected(tvReset.isSelected());
                }
                clear();
                break;
            case R.id.tvSearch:
                search();
                break;
        }
    }

    /**
     * Collects the form and hands it to the listener; prices equal to their default bound are sent
     * as "", others truncated to whole numbers, so with minPrice 1000 a field of 1000 sends "" and
     * 2500.5 sends "2500".
     */
    private void search() {
        String keyword = etKeyword.getText().toString();

        String priceMin = "";
        double dPriceMin = ConvertUtil.moneytoDouble(etPriceMin.getText().toString());
        if (dPriceMin != minPrice) {
            priceMin = ConvertUtil.toString(((long) dPriceMin));
        }

        String priceMax = "";
        double dPriceMax = ConvertUtil.moneytoDouble(etPriceMax.getText().toString());
        if (dPriceMax != maxPrice) {
            priceMax = ConvertUtil.toString(((long) dPriceMax));
        }

        // Only flags a range when both prices are positive and max is below min; the error is
        // shown and the dialog stays open.
        boolean isPriceError = dPriceMax < dPriceMin && dPriceMax > 0 && dPriceMin > 0;
        if (isPriceError) {
            tvRangePriceError.setVisibility(View.VISIBLE);
            return;
        }

        ProductListFilterDeliveryView productListFilterDeliveryView = findViewById(R.id.productListFilterDeliveryView);
        // Delivery options come from the delivery view directly rather than from fields kept in
        // this dialog.
        Map<String, String> map = productListFilterDeliveryView.getFilterOn();

        listener.ProductCategoryFilter_onFilter(keyword, brandCode, priceMin, priceMax, ratingCode,
                sellerLocation, filterShippingFree, filterShippingFreeCon, map);
        dismiss();
    }

    /**
     * Mutates the caller's params map in place, keeping only the category, sort and keyword
     * entries that are non-empty and dropping every filter key; the listener is then told and the
     * dialog closes, but without a listener the map is still trimmed and the dialog stays open.
     */
    private void clear() {
        if (params != null) {
            String dispCtgrNo = null;
            if (params.containsKey("dispCtgrNo")) {
                dispCtgrNo = ConvertUtil.toString(params.get("dispCtgrNo"));
            }

            String curCtgrDepth1 = null;
            if (params.containsKey("curCtgrNoDepth1")) {
                curCtgrDepth1 = ConvertUtil.toString(params.get("curCtgrNoDepth1"));
            }

            String curCtgrDepth2 = null;
            if (params.containsKey("curCtgrNoDepth2")) {
                curCtgrDepth2 = ConvertUtil.toString(params.get("curCtgrNoDepth2"));
            }

            String sort = null;
            if (params.containsKey("sortCd")) {
                sort = ConvertUtil.toString(params.get("sortCd"));
            }

            String kwd = null;
            if (params.containsKey("kwd")) {
                kwd = ConvertUtil.toString(params.get("kwd"));
            }

            // The kept values were copied out first because clearing the map removes them too.
            params.clear();

            if (dispCtgrNo != null && dispCtgrNo.length() > 0) {
                params.put("dispCtgrNo", dispCtgrNo);
            }

            if (curCtgrDepth1 != null && curCtgrDepth1.length() > 0) {
                params.put("curCtgrNoDepth1", curCtgrDepth1);
            }

            if (curCtgrDepth2 != null && curCtgrDepth2.length() > 0) {
                params.put("curCtgrNoDepth2", curCtgrDepth2);
            }

            if (sort != null && sort.length() > 0) {
                params.put("sortCd", sort);
            }

            if (kwd != null && kwd.length() > 0) {
                params.put("kwd", kwd);
            }
        }

        if (listener == null) {
            return;
        }

        listener.ProductCategoryFilter_onClear();
        dismiss();
    }

    /**
     * True when params holds any non-empty filter value. A min price below its default bound, or a
     * max price at or above its default bound, counts as unset; for example, with minPrice 1000, a
     * stored "500" is ignored.
     */
    private boolean canReset() {
        if (params == null) {
            return false;
        }

        // A previous keyword counts as an active filter, so it alone enables Reset.
        String previousKwd = ConvertUtil.toString(params.get("previousKwd"));

        String brandCode = ConvertUtil.toString(params.get("brandCd"));

        String m0 = ConvertUtil.toString(params.get("minPrice"));
        String minPrice = ConvertUtil.toDouble(m0) < this.minPrice ? "" : m0;

        String m1 = ConvertUtil.toString(params.get("maxPrice"));
        String maxPrice = ConvertUtil.toDouble(m1) >= this.maxPrice ? "" : m1;

        String rating = ConvertUtil.toString(params.get("rating"));

        String filterRegion = ConvertUtil.toString(params.get("province"));

        String filterShippingFree = ConvertUtil.toString(params.get("filterShippingFree"));
        String filterShippingFreeCon = ConvertUtil.toString(params.get("filterShippingFreeCon"));

        String filterSameDayDlv = ConvertUtil.toString(params.get("filterSameDayDlv"));
        String filterRegDlv = ConvertUtil.toString(params.get("filterRegDlv"));
        String filterExpDlv = ConvertUtil.toString(params.get("filterExpDlv"));
        String filterDirDlv = ConvertUtil.toString(params.get("filterDirDlv"));
        String filterSelfCollectionDlv = ConvertUtil.toString(params.get("filterSelfCollectionDlv"));

        // Any single non-empty value is enough to enable Reset.
        return previousKwd.length() > 0 || brandCode.length() > 0 || filterRegion.length() > 0 ||
                minPrice.length() > 0 || maxPrice.length() > 0 || rating.length() > 0
                || filterShippingFree.length() > 0 || filterShippingFreeCon.length() > 0
                || filterSameDayDlv.length() > 0 || filterRegDlv.length() > 0
                || filterExpDlv.length() > 0 || filterDirDlv.length() > 0
                || filterSelfCollectionDlv.length() > 0;
    }

    /**
     * Delivery options live in their own view, so their state is read from it rather than from
     * params.
     */
    private boolean isOptionChecked() {
        ProductListFilterDeliveryView productListFilterDeliveryView = findViewById(R.id.productListFilterDeliveryView);
        return productListFilterDeliveryView.isFilterOn();
    }

    /**
     * Restores every control from params: highlights follow canReset() first, then each field is
     * filled and highlighted on its own; without params only the button highlights are set.
     */
    private void reset() {
        tvReset.setSelected(canReset());
        tvSearch.setSelected(tvReset.isSelected());

        if (params == null) {
            return;
        }
        String previousKwd = ConvertUtil.toString(params.get("previousKwd"));
        double priceMin = ConvertUtil.toDouble(params.get("minPrice"));
        // A stored min is shown only when above minPrice and not 1; with minPrice 1000, a stored 1
        // or 800 leaves the field empty and unhighlighted.
        priceMin = (priceMin > minPrice && priceMin != 1) ? priceMin : 0;
        etPriceMin.setSelected(priceMin > 0);

        double priceMax = ConvertUtil.toDouble(params.get("maxPrice"));
        // A stored max is shown only when below maxPrice; a value at or above the bound leaves the
        // field empty.
        priceMax = priceMax < maxPrice ? priceMax : 0;
        etPriceMax.setSelected(priceMax > 0);

        if (priceMin == 0) {
            etPriceMin.setText("");
        } else {
            etPriceMin.setText(ConvertUtil.doubleToMoney(priceMin));
        }

        if (priceMax == 0) {
            etPriceMax.setText("");
        } else {
            etPriceMax.setText(ConvertUtil.doubleToMoney(priceMax));
        }

        ratingCode = ConvertUtil.toString(params.get("rating"));
        sellerLocation = ConvertUtil.toString(params.get("province"));

        if (sellerLocation.length() == 0) {
            cpSellerLocation.setText(getContext().getString(R.string.search_all_location));
        } else {
            cpSellerLocation.setText(sellerLocation);
        }
        // The location combo is highlighted unless the value is empty or "semua" in any case.
        cpSellerLocation.setSelected(sellerLocation.length() > 0 && !"semua".equalsIgnoreCase(sellerLocation));

        filterShippingFree = ConvertUtil.toString(params.get("filterShippingFree"));
        filterShippingFreeCon = ConvertUtil.toString(params.get("filterShippingFreeCon"));

        ProductListFilterDeliveryView productListFilterDeliveryView = findViewById(R.id.productListFilterDeliveryView);
        productListFilterDeliveryView.setSelection(params);

        productListShippingView.setValue(filterShippingFree, filterShippingFreeCon);

        // brandCode must be loaded before setBrandCode() so the combo can show the matching brand
        // name.
        brandCode = ConvertUtil.toString(params.get("brandCd"));
        setBrandCode();
        cpBrand.setSelected(brandCode.length() > 0);

        etKeyword.setText(previousKwd);
        etKeyword.setSelected(previousKwd.length() > 0);
    }


    /**
     * Opens the location picker only when a cached filter with a location list exists; otherwise
     * the tap does nothing.
     */
    private void showProductSellerLocation() {
        ProductCategoryFilter productCategoryFilter = AppData.getInstance(getContext()).getProductCategoryFilter();

        if (productCategoryFilter == null) {
            return;
        }

        if (productCategoryFilter.locationItemList == null) {
            return;
        }

        ProductListSellerLocationDialog dialog = new ProductListSellerLocationDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder vh) {
                Location location = (Location) o;

                // group headers are not selectable
                if (location.group) {
                    return;
                }

                // Closes before checking the index, so choosing the current location only closes
                // the picker.
                dialog.dismiss();

                if (position == dialog.getSelectedIndex()) {
                    return;
                }

                // Index 0 unhighlights the combo while any other row highlights it.
                cpSellerLocation.setSelected(position > 0);

                tvReset.setSelected(canReset() || cpSellerLocation.isSelected());
                tvSearch.setSelected(tvReset.isSelected());

                cpSellerLocation.setText(location.location);

                sellerLocation = location.location;
            }

            @Override
            public void onLast(int size) {

            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Pilih Lokasi Penjual");

        // Defaults to row 0 when no row matches the current location ignoring case.
        int selectedIndex = 0;

        if (sellerLocation != null) {
            for (int i = 0; i < dialog.getSize(); i++) {
                Location location = dialog.getItem(i);

                if (sellerLocation.equalsIgnoreCase(location.location)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    /**
     * Does nothing until a brand list exists, either supplied or loaded in onShow.
     */
    private void showProductBrand() {
        if (brandList == null) {
            return;
        }

        FullScreenListDialog dialog = new FullScreenListDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder vh) {
                dialog.dismiss();

                Brand brand = (Brand) o;

                if (position == dialog.getSelectedIndex()) {
                    return;
                }

                // As with locations, choosing row 0 removes the brand highlight and any other row
                // sets it.
                cpBrand.setSelected(position > 0);

                tvReset.setSelected(canReset() || cpBrand.isSelected());
                tvSearch.setSelected(tvReset.isSelected());

                cpBrand.setText(brand.brandName);

                brandCode = brand.brandCode;
            }

            @Override
            public void onLast(int size) {

            }
        });
        dialog.setList(brandList);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Pilih Brand");

        // Starts at -1 so no row is preselected when brandCode matches no brand.
        int selectedIndex = -1;

        if (brandCode != null) {
            for (int i = 0; i < brandList.size(); i++) {
                Brand brand = brandList.get(i);

                if (brandCode.equalsIgnoreCase(brand.brandCode)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_product_list_filter;
    }
}
