/*
 * Builds a full-screen filter dialog for a product list, covering keyword, brand, a price range
 * set through two edit texts and a two-thumb seek bar, rating, seller location, two free-shipping
 * options and a wholesale toggle. The caller sets the listener, params, price bounds and an
 * optional brand list before showing it. onShow binds every view, lets reset() fill them from
 * params, and fetches brands through ProductCategoryBrandApi when none were supplied. The Reset
 * and Search buttons share one highlighted state: true when canReset() finds a filter already in
 * params, or when the control just changed is active. Search sends the current values to the
 * listener; Reset trims params back to category, sort and keyword keys and calls the listener's
 * clear callback.
 */
package id.co.quasalix.productlist;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.ButtonCheckView;
import id.co.quasalix.baseview.ComboPopUp;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.baseview.edittext.MyEditText;
import id.co.quasalix.baseview.edittext.MyEditTextListener;
import id.co.quasalix.baseview.seekbar.SeekBarChangeListener;
import id.co.quasalix.baseview.seekbar.SeekBarWithTwoThumb;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productlist.cache.filter.Brand;
import id.co.quasalix.productlist.cache.filter.BrandData;
import id.co.quasalix.productlist.cache.filter.Location;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;
import id.co.quasalix.productlist.cache.filter.Rating;
import id.co.quasalix.productlist.category.ProductCategoryBrandApi;
import id.co.quasalix.productlist.header.ProductListFilterListener;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;
import java.util.Map;

/**
 * init only sets the title and registers itself as the show listener, so all view wiring happens
 * in onShow each time the dialog appears.
 */
public class ProductListFilterDialog extends BaseDialog implements DialogInterface.OnShowListener, View.OnClickListener {

    private ProductListFilterListener listener;
    private ComboPopUp cpSellerLocation;
    private ComboPopUp cpRating;
    private ComboPopUp cpBrand;
    private SeekBarWithTwoThumb seekBar;
    private MyEditText etPriceMin;
    private MyEditText etPriceMax;
    private MyEditText etKeyword;
    private View tvReset;
    private View tvSearch;
    /**
     * Lower end of the price scale, mapped to seek bar percent 0; a min field equal to it counts
     * as no minimum filter in search().
     */
    private double minPrice;
    /**
     * Upper end of the price scale, mapped to seek bar percent 100; a max field equal to it counts
     * as no maximum filter.
     */
    private double maxPrice;
    /**
     * Either supplied through setBrandList or loaded in onShow; while it is null, tapping the
     * brand combo does nothing.
     */
    private List<Brand> brandList;
    /**
     * Code of the chosen brand, filled from params key brandCd in reset() and matched
     * case-insensitively against brandList.
     */
    private String brandCode = "";
    /**
     * The caller's query map, held by reference. It is read to prefill controls and by canReset(),
     * and clear() edits it in place, so the caller sees those removals.
     */
    private Map<String, String> params;
    private ButtonCheckView bcvFilterGrosir;
    /**
     * Holds Y or N after the toggle is tapped; otherwise it holds whatever params had under
     * isWholeSellMem.
     */
    private String isWholeSellMem;
    private ProductListShippingView productListShippingView;
    private String ratingCode = "";
    private String sellerLocation  = "";
    /**
     * Holds on or an empty string, set from the shipping view's matching checkbox.
     */
    private String filterShippingFree = "";
    private String filterShippingFreeCon = "";

    public ProductListFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_product_list_filter;
    }

    /**
     * A click on the title bar closes the dialog without applying anything.
     */
    @Override
    protected void init() {
        TitleDialog titleDialog = (TitleDialog) findViewById(R.id.titleDialog);
        titleDialog.setTitle("Filter");
        titleDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnShowListener(this);
    }

    public void setListener(ProductListFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before show, because onShow uses it for prefill, reset checks and the brand
     * request.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setBrandList(List<Brand> list) {
        this.brandList = list;
    }

    /**
     * The order matters: every view is bound and given listeners first, then reset() writes params
     * into them, and brand loading comes last so setBrandCode sees the brandCode that reset()
     * read.
     */
    @Override
    public void onShow(DialogInterface dialog) {

        findViewById(R.id.llClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvReset = findViewById(R.id.tvReset);
        tvSearch = findViewById(R.id.tvSearch);

        ViewGroup.LayoutParams layoutParams = findViewById(R.id.root).getLayoutParams();
        // Forces the root to the full display height so the dialog fills the screen.
        layoutParams.height = getContext().getResources().getDisplayMetrics().heightPixels;
        findViewById(R.id.root).setLayoutParams(layoutParams);

        etKeyword = (MyEditText) findViewById(R.id.etKeyword);
        etKeyword.setListener(new MyEditTextListener() {
            @Override
            public void MyViewListener_onDone(String message) {

            }

            @Override
            public void MyViewListener_onLostFocus(View v) {
                // Search always mirrors Reset. Both light up if params already hold a filter or
                // the keyword field is marked selected.
                tvReset.setSelected(canReset() || v.isSelected());
                tvSearch.setSelected(tvReset.isSelected());
            }

            @Override
            public void MyViewListener_afterTextChanged(Editable s) {
                // Any typed text enables Reset and Search, even when params hold no filter.
                tvReset.setSelected(canReset() || s.length() > 0);
                tvSearch.setSelected(tvReset.isSelected());
            }

            @Override
            public void MyViewListener_onEnterFocus(View v) {

            }
        });

        cpBrand = (ComboPopUp) findViewById(R.id.cpBrand);
        cpBrand.setText(R.string.all_brand);
        cpBrand.setOnClickListener(this);

        etPriceMin = (MyEditText) findViewById(R.id.etPriceMin);
        etPriceMin.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPriceMin.setListener(new MyEditTextListener() {
            @Override
            public void MyViewListener_onDone(String message) {

            }

            @Override
            public void MyViewListener_onLostFocus(View v) {
                // An empty field falls back to minPrice, and the value is then reformatted as
                // money.
                String str = etPriceMin.getText().toString();
                double val = minPrice;
                if (str.length() <= 0) {
                    val = minPrice;
                } else {
                    val = ConvertUtil.moneytoDouble(str);
                }
                etPriceMin.setText(ConvertUtil.doubleToMoney(val));
                // The field is marked only for a positive value that differs from the bound; for
                // example, with minPrice 1,000, typing 5000 marks it, while clearing it shows
                // 1,000 unmarked.
                etPriceMin.setSelected(val > 0 && val != minPrice);
                tvReset.setSelected(canReset() || etPriceMin.isSelected());
                tvSearch.setSelected(tvReset.isSelected());
            }

            @Override
            public void MyViewListener_afterTextChanged(Editable s) {
                String str = s.toString();
                double val = ConvertUtil.moneytoDouble(str);
                // Maps the typed price to the first thumb as (val - minPrice) * 100 / (maxPrice -
                // minPrice), truncated by the int cast. With a range of 0 to 200,000, typing
                // 50,000 gives 25. Only the upper side is capped, so a price below minPrice gives
                // a negative value.
                double scale = val - minPrice;
                double calc = maxPrice - minPrice;
                int v1 = (int) (scale * 100d / calc);
                if (v1 > 100) {
                    v1 = 100;
                }
                seekBar.setThumb1Value(v1);
            }

            @Override
            public void MyViewListener_onEnterFocus(View v) {
                // On focus, the money formatting is swapped for a plain whole number so the
                // numeric keyboard can edit it; any fraction is dropped by the long cast.
                long val = (long) ConvertUtil.moneytoDouble(etPriceMin.getText().toString());
                etPriceMin.setText(Long.toString(val));
            }
        });

        etPriceMax = (MyEditText) findViewById(R.id.etPriceMax);
        etPriceMax.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPriceMax.setListener(new MyEditTextListener() {
            @Override
            public void MyViewListener_onDone(String message) {

            }

            @Override
            public void MyViewListener_onLostFocus(View v) {
                String str = etPriceMax.getText().toString();
                double val = ConvertUtil.moneytoDouble(str);
                // A max below the lower bound is raised to 100 above it; for example, minPrice
                // 1,000 and typed 500 become 1,100.
                if (val < minPrice) {
                    val = minPrice + 100;
                }

                // Marked only when positive and different from maxPrice, so leaving the full upper
                // bound means no maximum filter.
                etPriceMax.setSelected(val > 0 && val != maxPrice);
                etPriceMax.setText(ConvertUtil.doubleToMoney(val));
                tvReset.setSelected(canReset() || etPriceMax.isSelected());
                tvSearch.setSelected(tvReset.isSelected());
            }

            @Override
            public void MyViewListener_afterTextChanged(Editable s) {
                String str = s.toString();
                double val = ConvertUtil.moneytoDouble(str);
                // Same percent mapping as the min field, applied to the second thumb and capped at
                // 100.
                double scale = val - minPrice;
                double calc = maxPrice - minPrice;
                int v2 = (int) (scale * 100d / calc);
                if (v2 > 100) {
                    v2 = 100;
                }
                seekBar.setThumb2Value(v2);
            }

            @Override
            public void MyViewListener_onEnterFocus(View v) {
                long val = (long) ConvertUtil.moneytoDouble(etPriceMax.getText().toString());
                etPriceMax.setText(Long.toString(val));
                // Focusing the max field marks it at once, before any value is changed.
                etPriceMax.setSelected(true);
            }
        });

        findViewById(R.id.tvReset).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);

        seekBar = (SeekBarWithTwoThumb) findViewById(R.id.seekBar);
        // Touching the seek bar takes focus from both price fields so they stop showing their raw
        // editing form.
        seekBar.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPriceMin.clearFocus();
                etPriceMax.clearFocus();
            }
        });
        seekBar.setSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void SeekBarValueChanged(int v1, int v2) {
                // The thumbs can cross, so the values are swapped to keep v1 as the lower percent
                // and v2 as the higher one.
                if (v1 > v2) {
                    int temp = v1;
                    v1 = v2;
                    v2 = temp;
                }
                double calc = maxPrice - minPrice;
                // The thumb value is a percent of the range, rounded down to a multiple of 100,
                // except that a max thumb at 100 shows maxPrice itself.
                // Example: minPrice 1,050, maxPrice 2,050, thumb 33 gives 1,050 + 1,000 * 0.33 =
                // 1,380, shown as 1,300.
                double perc = v2 * 1d / 100d;
                double val = minPrice + (calc * perc);
                etPriceMax.setText(ConvertUtil.doubleToMoney(v2 >= 100 ? maxPrice : val - (val % 100)));
                perc = v1 * 1d / 100d;
                val = minPrice + (calc * perc);
                // The min side has no special case at 0, so thumb 0 shows minPrice rounded down to
                // a hundred; for example, minPrice 1,050 shows 1,000.
                etPriceMin.setText(ConvertUtil.doubleToMoney(val - (val % 100)));
            }

        });

        bcvFilterGrosir = (ButtonCheckView) findViewById(R.id.bcvFilterGrosir);
        bcvFilterGrosir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected and activated are flipped together, and the filter value follows the
                // selected state as Y or N.
                bcvFilterGrosir.setSelected(!bcvFilterGrosir.isSelected());
                bcvFilterGrosir.setActivated(!bcvFilterGrosir.isActivated());
                isWholeSellMem = bcvFilterGrosir.isSelected() ? "Y" : "N";
                tvReset.setSelected(canReset() || "Y".equalsIgnoreCase(isWholeSellMem));
                tvSearch.setSelected(tvReset.isSelected());
            }
        });
        bcvFilterGrosir.setText("Produk Harga Grosir");

        // Rating
        cpRating = (ComboPopUp) findViewById(R.id.cpRating);
        cpRating.setOnClickListener(this);

        // Lokasi penjual
        cpSellerLocation = (ComboPopUp) findViewById(R.id.cpSellerLocation);
        cpSellerLocation.setOnClickListener(this);

        // Shipping view
        productListShippingView = (ProductListShippingView) findViewById(R.id.productListShippingView);
        productListShippingView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two checkbox ids are told apart here, and each state is read from the
                // clicked view's selected flag.
                switch (v.getId()) {
                    case R.id.filterShippingFree :
                        filterShippingFree = v.isSelected() ? "on" : "";
                        // isChecked keeps Reset lit while either shipping option is on, even after
                        // the other is switched off.
                        tvReset.setSelected(canReset() || isChecked());
                        tvSearch.setSelected(tvReset.isSelected());
                        break;
                    case R.id.filterShippingFreeCon :
                        filterShippingFreeCon = v.isSelected() ? "on" : "";
                        tvReset.setSelected(canReset() || isChecked());
                        tvSearch.setSelected(tvReset.isSelected());
                        break;
                }
            }

        });

        // Must run after every view above is bound, because reset() writes to each of them.
        reset();

        // A spinner shows on the brand combo until the brand list is known.
        cpBrand.showProgress(true);
        if (brandList != null) {
            cpBrand.showProgress(false);
            setBrandCode();
        } else {
            // Brands are fetched with the same params as the listing. On error or a cached result,
            // only the spinner is hidden and brandList stays null.
            ProductCategoryBrandApi api = new ProductCategoryBrandApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String message) {
                    cpBrand.showProgress(false);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {
                    cpBrand.showProgress(false);
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    cpBrand.showProgress(false);
                    BrandData brandData = (BrandData) response.docs;
                    // Replaces brandList with the response's list, then labels the combo from the
                    // brandCode that reset() already set.
                    brandList = brandData.brandList;
                    setBrandCode();
                }

            });
            api.setParams(params);
            api.execute();
        }
    }

    /**
     * Finds the first brand whose code matches brandCode ignoring case and shows its name. With no
     * match, the label set in onShow stays. Nothing happens unless both brandList and params are
     * set.
     */
    private void setBrandCode() {
        if (brandList != null && params != null) {
            Brand brandFound = null;
            for (int i = 0; i < brandList.size(); i++) {
                Brand brand = brandList.get(i);
                if (brand.brandCode.equalsIgnoreCase(brandCode)) {
                    brandFound = brand;
                    break;
                }
            }
            if (brandFound != null) {
                cpBrand.setText(brandFound.brandName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the three combos and the Reset and Search buttons.
        switch (v.getId()) {
            case R.id.cpBrand: {
                showProductBrand();
                break;
            }
            case R.id.cpRating : {
                showProductRating();
                break;
            }
            case R.id.cpSellerLocation : {
                showProductSellerLocation();
                break;
            }
            case R.id.tvReset: {
                // Reset acts only while highlighted, that is, while some filter is active; it
                // un-highlights both buttons before clearing.
                if (tvReset.isSelected()) {
                    tvReset.setSelected(false);
                    tvSearch.setSelected(tvReset.isSelected());
                    clear();
                }
                break;
            }
            case R.id.tvSearch: {
                search();
                break;
            }
        }
    }

    /**
     * A null rating is ignored. A non-empty code shows the rating image in place of text, and an
     * empty code shows the rating's name with no image.
     */
    private void setRatingCode(Rating rating) {
        if (rating != null) {
            if (rating.code.length() > 0) {
                int textSize = (int) cpRating.getTextView().getTextSize();
                // Image scaled to the text height
                Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), ProductListRatingDialog.getImage(rating.code), null);
                // For example, a 42 px text size and a 30 x 150 intrinsic drawable give perc 1.4,
                // so the bounds are 210 x 42.
                float perc = (1f * textSize) / (1f * drawable.getIntrinsicHeight());
                int width = (int) (perc * drawable.getIntrinsicWidth());
                drawable.setBounds(0, 0, width, textSize);
                cpRating.getTextView().setCompoundDrawables(drawable, null, null, null);
                cpRating.setText("");
            } else {
                cpRating.getTextView().setCompoundDrawables(null, null, null, null);
                cpRating.setText(rating.name);
            }

            this.ratingCode = rating.code;
            // Marked only when a real rating code is chosen.
            cpRating.setSelected(rating.code.length() > 0);
        }
    }

    /**
     * Gathers the controls' current values and hands them to the listener in one call, then closes
     * the dialog.
     */
    private void search() {
        String kw = etKeyword.getText().toString();

        double minPriceTemp = ConvertUtil.moneytoDouble(etPriceMin.getText().toString());
        String minPriceStr = "";
        // A price equal to its bound is sent as an empty string, meaning no filter. Any other
        // price is truncated to a whole number; for example, with minPrice 0, 25,000.0 becomes
        // 25000 and 0 becomes an empty string.
        if (minPriceTemp != minPrice) {
            minPriceStr = ConvertUtil.toString(Long.valueOf((long) minPriceTemp));
        }

        double maxPriceTemp = ConvertUtil.moneytoDouble(etPriceMax.getText().toString());
        String maxPriceStr = "";
        if (maxPriceTemp != maxPrice) {
            maxPriceStr = ConvertUtil.toString(Long.valueOf((long) maxPriceTemp));
        }

        listener.ProductCategoryFilter_onFilter(kw, brandCode, minPriceStr, maxPriceStr, ratingCode,
                sellerLocation, filterShippingFree, filterShippingFreeCon, isWholeSellMem);
        dismiss();
    }

    /**
     * Saves the category, sort and search keyword values first, because params.clear() below wipes
     * them. Only the non-empty ones are put back, so every filter key read by canReset() is gone
     * afterwards, previousKwd included.
     */
    private void clear() {
        if (params != null) {
            String dispCtgrNo = null;
            if (params.containsKey("dispCtgrNo")) {
                dispCtgrNo = ConvertUtil.toString(params.get("dispCtgrNo"));
            }

            String curCtgrNoDepth1 = null;
            if (params.containsKey("curCtgrNoDepth1")) {
                curCtgrNoDepth1 = ConvertUtil.toString(params.get("curCtgrNoDepth1"));
            }

            String curCtgrNoDepth2 = null;
            if (params.containsKey("curCtgrNoDepth2")) {
                curCtgrNoDepth2 = ConvertUtil.toString(params.get("curCtgrNoDepth2"));
            }

            String sortCd = null;
            if (params.containsKey("sortCd")) {
                sortCd = ConvertUtil.toString(params.get("sortCd"));
            }

            String kwd = null;
            if (params.containsKey("kwd")) {
                kwd = ConvertUtil.toString(params.get("kwd"));
            }

            params.clear();

            if (dispCtgrNo != null && dispCtgrNo.length() > 0) {
                params.put("dispCtgrNo", dispCtgrNo);
            }

            if (curCtgrNoDepth1 != null && curCtgrNoDepth1.length() > 0) {
                params.put("curCtgrNoDepth1", curCtgrNoDepth1);
            }

            if (curCtgrNoDepth2 != null && curCtgrNoDepth2.length() > 0) {
                params.put("curCtgrNoDepth2", curCtgrNoDepth2);
            }

            if (sortCd != null && sortCd.length() > 0) {
                params.put("sortCd", sortCd);
            }

            if (kwd != null && kwd.length() > 0) {
                params.put("kwd", kwd);
            }
        }

        // The clear callback and the dismiss both depend on a listener being set.
        if (listener != null) {
            listener.ProductCategoryFilter_onClear();
            dismiss();
        }
    }

    /**
     * Reports whether params already hold an applied filter: any non-empty key among those listed,
     * or isWholeSellMem equal to Y ignoring case. It ignores unsaved edits in the dialog, which is
     * why callers OR it with the state of the control just changed. With no params it returns
     * false.
     */
    private boolean canReset() {
        boolean isNotEmpty = false;
        if (params != null) {
            String kw = ConvertUtil.toString(params.get("previousKwd"));
            String brandCd = ConvertUtil.toString(params.get("brandCd"));
            String minPrice = ConvertUtil.toString(params.get("minPrice"));
            String maxPrice = ConvertUtil.toString(params.get("maxPrice"));
            String rating = ConvertUtil.toString(params.get("rating"));
            String province = ConvertUtil.toString(params.get("province"));
            String filterShippingFree = ConvertUtil.toString(params.get("filterShippingFree"));
            String filterShippingFreeCon = ConvertUtil.toString(params.get("filterShippingFreeCon"));
            String filterGrosir = ConvertUtil.toString(params.get("isWholeSellMem"));

            if (kw.length() > 0 || brandCd.length() > 0 || minPrice.length() > 0
                    || maxPrice.length() > 0 || rating.length() > 0 || province.length() > 0
                    || filterShippingFree.length() > 0
                    || filterShippingFreeCon.length() > 0 || "Y".equalsIgnoreCase(filterGrosir)) {
                isNotEmpty = true;
            }
        }
        return isNotEmpty;
    }

    private boolean isChecked() {
        return filterShippingFree.equalsIgnoreCase("on") || filterShippingFreeCon.equalsIgnoreCase("on");
    }

    /**
     * Writes params into every control and sets the Reset and Search highlight from canReset().
     */
    private void reset() {
        tvReset.setSelected(canReset());
        tvSearch.setSelected(tvReset.isSelected());

        if (params != null) {
            String kw = ConvertUtil.toString(params.get("previousKwd"));

            double minp = ConvertUtil.toDouble(params.get("minPrice"));
            // A stored price above 0 marks the field. A value of 0 falls back to the bound and
            // leaves the field unmarked.
            etPriceMin.setSelected(minp > 0);
            if (minp == 0) {
                minp = minPrice;
            }

            double maxp = ConvertUtil.toDouble(params.get("maxPrice"));
            etPriceMax.setSelected(maxp > 0);
            if (maxp == 0) {
                maxp = maxPrice;
            }

            // The field is left blank rather than showing a formatted zero when the bound itself
            // is zero.
            if (minp == 0) {
                etPriceMin.setText("");
            } else {
                etPriceMin.setText(ConvertUtil.doubleToMoney(minp));
            }

            if (maxp == 0) {
                etPriceMax.setText("");
            } else {
                etPriceMax.setText(ConvertUtil.doubleToMoney(maxp));
            }

            double calc = maxPrice - minPrice;
            // Uses the same percent formula as the text listeners. With a range of 0 to 100,000
            // and stored prices of 20,000 and 80,000, the thumbs land on 20 and 80. Only v2 is
            // capped at 100.
            int v1 = (int) ((minp - minPrice) * 100d / calc);
            int v2 = (int) ((maxp - minPrice) * 100d / calc);
            if (v2 > 100) {
                v2 = 100;
            }
            seekBar.setThumbValue(v1, v2);

            isWholeSellMem = ConvertUtil.toString(params.get("isWholeSellMem"));
            bcvFilterGrosir.setSelected("Y".equalsIgnoreCase(isWholeSellMem));
            bcvFilterGrosir.setActivated("Y".equalsIgnoreCase(isWholeSellMem));

            // Rating
            ratingCode = ConvertUtil.toString(params.get("rating"));
            // Looks up the Rating for the stored code and shows it through setRatingCode.
            setRatingCode(ProductListRatingDialog.getByCode(ratingCode));

            // Lokasi penjual
            sellerLocation = ConvertUtil.toString(params.get("province"));
            if (sellerLocation.length() == 0) {
                cpSellerLocation.setText(R.string.search_all_location);
            } else {
                cpSellerLocation.setText(sellerLocation);
            }
            // A location of semua is shown as text but is not marked as an active filter.
            cpSellerLocation.setSelected(sellerLocation.length() > 0 && !"semua".equalsIgnoreCase(sellerLocation));

            // Shipping
            filterShippingFree = ConvertUtil.toString(params.get("filterShippingFree"));
            filterShippingFreeCon = ConvertUtil.toString(params.get("filterShippingFreeCon"));
            productListShippingView.setValue(filterShippingFree, filterShippingFreeCon);

            // Reads brandCode before calling setBrandCode, which may be too early to label the
            // combo if brands are still loading; the API response repeats that call.
            brandCode = ConvertUtil.toString(params.get("brandCd"));
            setBrandCode();
            cpBrand.setSelected(brandCode.length() > 0);

            etKeyword.setText(kw);
            etKeyword.setSelected(kw.length() > 0);
        }
    }

    /**
     * Opens only when AppData's cached filter has a location list.
     */
    private void showProductSellerLocation() {
        final AppData appData = AppData.getInstance(getContext());
        ProductCategoryFilter filter = appData.getProductCategoryFilter();
        if (filter != null && filter.locationItemList != null) {
            final ProductListSellerLocationDialog dialog = new ProductListSellerLocationDialog(getContext(), R.style.Theme_FullDialog);
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Location item = dialog.getItem(position);
                    // Group rows cannot be picked; tapping one leaves the picker open.
                    if (!item.group) {
                        dialog.dismiss();
                        if (position != dialog.getSelectedIndex()) {
                            // Picking position 0 clears the highlight. Picking the row already
                            // selected changes nothing.
                            cpSellerLocation.setSelected(position > 0);
                            tvReset.setSelected(canReset() || cpSellerLocation.isSelected());
                            tvSearch.setSelected(tvReset.isSelected());

                            cpSellerLocation.setText(item.location);
                            sellerLocation = item.location;
                        }
                    }
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setTitle("Pilih Lokasi Penjual");

            // Preselects the first location that matches ignoring case, or row 0 when none
            // matches.
            int index = 0;
            if (sellerLocation != null) {
                for (int i = 0; i < dialog.getList().size(); i++) {
                    Location item = dialog.getList().get(i);
                    if (sellerLocation.equalsIgnoreCase(item.location)) {
                        index = i;
                        break;
                    }
                }
            }

            dialog.setSelectedIndex(index);
            dialog.show();
        }
    }

    /**
     * Opens only once brandList is known. The picker is given brandList itself, so a click
     * position indexes it directly.
     */
    private void showProductBrand() {
        if (brandList != null) {
            final FullScreenListDialog<Brand> dialog = new FullScreenListDialog<Brand>(getContext(), R.style.Theme_FullDialog);
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    Brand brand = brandList.get(position);
                    if (position != dialog.getSelectedIndex()) {
                        // Position 0 clears the highlight. Re-picking the current row changes
                        // nothing.
                        cpBrand.setSelected(position > 0);
                        tvReset.setSelected(canReset() || cpBrand.isSelected());
                        tvSearch.setSelected(tvReset.isSelected());

                        cpBrand.setText(brand.brandName);
                        brandCode = brand.brandCode;
                    }
                }
            });

            dialog.setList(brandList);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setTitle("Pilih Brand");

            // Stays -1 when brandCode matches no brand.
            int index = -1;
            if (brandCode != null) {
                for (int i = 0; i < brandList.size(); i++) {
                    Brand brand = brandList.get(i);
                    if (brandCode.equalsIgnoreCase(brand.brandCode)) {
                        index = i;
                        break;
                    }
                }
            }

            dialog.setSelectedIndex(index);
            dialog.show();
        }
    }

    /**
     * The picker builds its own rating list; a pick is applied through setRatingCode, which also
     * stores the code and updates the combo's highlight.
     */
    private void showProductRating() {
        final ProductListRatingDialog dialog = new ProductListRatingDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                Rating rating = dialog.getItem(position);
                if (position != dialog.getSelectedIndex()) {
                    cpRating.setSelected(position > 0);
                    tvReset.setSelected(canReset() || cpRating.isSelected());
                    tvSearch.setSelected(tvReset.isSelected());

                    setRatingCode(rating);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Pilih Rating");

        // Preselects the rating whose code matches ratingCode ignoring case, or -1 when none does.
        int index = -1;
        if (ratingCode != null) {
            for (int i = 0; i < dialog.getList().size(); i++) {
                Rating rating = dialog.getList().get(i);
                if (ratingCode.equalsIgnoreCase(rating.code)) {
                    index = i;
                    break;
                }
            }
        }

        dialog.setSelectedIndex(index);
        dialog.show();
    }

}
