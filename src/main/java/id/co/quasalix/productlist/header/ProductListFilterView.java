/*
 * Bar above a product list with sort, filter, view-type and seller-location controls. Callers push
 * the current query state through setters (params, price range, brand list, total count, preset
 * sort index), and the view hands it to the filter or sort dialog when that dialog opens. Sort
 * options and the location list come from the ProductCategoryFilter held in AppData. If they are
 * missing, ProductListFilterApi runs and the dialog opens from its response callback. Choices go
 * back through ProductListFilterListener, which the filter dialog also receives.
 */
package id.co.quasalix.productlist.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productlist.ProductListFilterApi;
import id.co.quasalix.productlist.base.filter.ProductListFilterDialog;
import id.co.quasalix.productlist.cache.filter.Brand;
import id.co.quasalix.productlist.cache.filter.LocationItem;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;
import id.co.quasalix.productlist.cache.filter.ProductListFilterListener;
import id.co.quasalix.productlist.cache.filter.SortItem;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationTabView;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;
import java.util.Map;

public class ProductListFilterView extends FrameLayout implements View.OnClickListener {

    private TextView tvSortBy;
    private View ivFilter;
    private ImageView ivViewType;
    private ProductListFilterListener listener;
    private View llFilter;
    private ProductListSellerLocationTabView productListSellerLocationTabView;
    /**
     * Current query parameters. The sort dialog reads the active sort code from here under
     * getSortKey, and the filter dialog receives the whole map.
     */
    private Map<String, String> params;
    private double minPrice;
    private double maxPrice;
    private List<Brand> brandList;
    /**
     * When this is zero, the sort and view-type controls show the product_empty toast instead of
     * acting.
     */
    private long totalCount;
    /**
     * -1 means no preset. Any value of zero or more overrides the index matched from params when
     * the sort dialog opens.
     */
    private int sortByIndex = -1;

    public ProductListFilterView(Context context) {
        super(context);
        init();
    }

    public ProductListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductListFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Views are looked up only outside the layout editor. In edit mode every field stays null.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.view_product_category_filter, this);

        if (!isInEditMode()) {
            tvSortBy = (TextView) v.findViewById(R.id.tvSortBy);
            ivFilter = v.findViewById(R.id.ivFilter);
            ivViewType = (ImageView) v.findViewById(R.id.ivViewType);

            productListSellerLocationTabView = (ProductListSellerLocationTabView) v.findViewById(R.id.productListSellerLocationTabView);
            productListSellerLocationTabView.setListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tab carries its ProductListSellerLocationEnum as its tag, and clicks
                    // with any other tag are ignored. The tab is selected before the listener is
                    // told, so the highlight changes even when no listener is set.
                    if (v.getTag() != null && v.getTag() instanceof ProductListSellerLocationEnum) {
                        ProductListSellerLocationEnum productListSellerLocationEnum = (ProductListSellerLocationEnum) v.getTag();
                        productListSellerLocationTabView.setSelected(productListSellerLocationEnum);
                        if (listener != null) {
                            listener.ProductCategoryFilter_onSellerLocation(productListSellerLocationEnum);
                        }
                    }
                }
            });

            // The sort, filter and view-type areas share this class's onClick, which tells them
            // apart by view id.
            v.findViewById(R.id.llSortBy).setOnClickListener(this);

            llFilter = v.findViewById(R.id.llFilter);
            llFilter.setOnClickListener(this);

            v.findViewById(R.id.llView).setOnClickListener(this);
        }
    }

    public void hideLocation() {
        productListSellerLocationTabView.setVisibility(GONE);
    }

    public void hideFilter() {
        llFilter.setVisibility(GONE);
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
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

    public void setListener(ProductListFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the selected state of the filter icon; how that looks depends on the icon's drawable.
     */
    public void setFilter(boolean filter) {
        ivFilter.setSelected(filter);
    }

    public void setBrandList(List<Brand> brandList) {
        this.brandList = brandList;
    }

    /**
     * Compares sortBy, ignoring case, with the cached sort codes. On a match the label shows that
     * item's name and its index is returned. With no match the label falls back to the first item
     * and 0 is returned. With no cached list the label is left alone and 0 is still returned.
     * Example: codes [A, B, C] and sortBy "b" show B's name and return 1.
     */
    public int setSortBy(String sortBy) {
        ProductCategoryFilter productCategoryFilter = AppData.getInstance(getContext()).getProductCategoryFilter();
        if (productCategoryFilter != null && productCategoryFilter.selSortList != null) {
            for (int i = 0; i < productCategoryFilter.selSortList.size(); i++) {
                SortItem sortItem = productCategoryFilter.selSortList.get(i);
                if (sortItem.selSortCd.equalsIgnoreCase(sortBy)) {
                    tvSortBy.setText(sortItem.selSortNm);
                    return i;
                }
            }

            if (productCategoryFilter.selSortList.size() > 0) {
                SortItem sortItem = productCategoryFilter.selSortList.get(0);
                tvSortBy.setText(sortItem.selSortNm);
            }
        }
        return 0;
    }

    public void setViewType(ViewTypeEnum viewType) {
        // viewType must be non-null, because a switch on a null enum throws NullPointerException.
        // SINGLE and LIST each get their own icon, and every other value gets the large-view icon.
        switch (viewType) {
            case SINGLE:
                ivViewType.setImageResource(R.drawable.ic_view_list);
                break;
            case LIST:
                ivViewType.setImageResource(R.drawable.ic_view_album);
                break;
            default:
                ivViewType.setImageResource(R.drawable.ic_view_large);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llFilter:
                showFilterDialog();
                break;
            case R.id.llSortBy:
                showSortByDialog();
                break;
            case R.id.llView:
                // The listener is called without a null check, so it must be set before this tap.
                // It receives null for both view types, which leaves the implementer to work out
                // the new type.
                if (totalCount == 0) {
                    Toast.makeText(getContext(), R.string.product_empty, Toast.LENGTH_SHORT).show();
                } else {
                    listener.ProductCategoryFilter_onViewTypeChanged(null, null);
                }
                break;
        }
    }

    public void setLocation(ProductListSellerLocationEnum location) {
        if (productListSellerLocationTabView != null) {
            productListSellerLocationTabView.setSelected(location);
        }
    }

    public ProductListSellerLocationEnum getLocation() {
        // Falls back to ALL when the tab view was never looked up, as happens in edit mode.
        return productListSellerLocationTabView == null ? ProductListSellerLocationEnum.ALL : productListSellerLocationTabView.getSelected();
    }

    /**
     * Uses the cached location list when there is one; otherwise it runs ProductListFilterApi. The
     * response callback ignores its argument and reads AppData again, so the dialog opens only if
     * the cache now holds a location list. Errors and cached callbacks do nothing.
     */
    private void showFilterDialog() {
        ProductCategoryFilter productCategoryFilter = AppData.getInstance(getContext()).getProductCategoryFilter();
        if (productCategoryFilter != null && productCategoryFilter.locationItemList != null) {
            createFilterDialog(productCategoryFilter.locationItemList);
        } else {
            new ProductListFilterApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi baseApi, String message) {

                }

                @Override
                public void apiListenerOnCached(BaseApi baseApi) {

                }

                @Override
                public void apiListenerOnResponse(BaseApi baseApi, ApiResponse response) {
                    ProductCategoryFilter productCategoryFilter = AppData.getInstance(getContext()).getProductCategoryFilter();
                    if (productCategoryFilter != null && productCategoryFilter.locationItemList != null) {
                        createFilterDialog(productCategoryFilter.locationItemList);
                    }
                }
            }).execute();
        }
    }

    /**
     * Follows the same cache-then-fetch order as showFilterDialog, but keyed on the sort list.
     */
    private void showSortByDialog() {
        ProductCategoryFilter productCategoryFilter = AppData.getInstance(getContext()).getProductCategoryFilter();
        if (productCategoryFilter != null && productCategoryFilter.selSortList != null) {
            createSortByDialog(productCategoryFilter.selSortList);
        } else {
            new ProductListFilterApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi baseApi, String message) {

                }

                @Override
                public void apiListenerOnCached(BaseApi baseApi) {

                }

                @Override
                public void apiListenerOnResponse(BaseApi baseApi, ApiResponse response) {
                    ProductCategoryFilter productCategoryFilter = AppData.getInstance(getContext()).getProductCategoryFilter();
                    if (productCategoryFilter != null && productCategoryFilter.selSortList != null) {
                        createSortByDialog(productCategoryFilter.selSortList);
                    }
                }
            }).execute();
        }
    }

    /**
     * The location list only decides whether the dialog opens; it is not passed to the dialog.
     * Params, price range and brand list are taken as they stand at this moment, so setter calls
     * made later do not update the open dialog.
     */
    private void createFilterDialog(List<LocationItem> list) {
        if (list != null) {
            ProductListFilterDialog dialog = new ProductListFilterDialog(getContext(), R.style.Theme_FullDialog);
            dialog.setListener(listener);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setTitle("Filter");
            dialog.setParams(params);
            dialog.setMaxPrice(maxPrice);
            dialog.setMinPrice(minPrice);
            dialog.setBrandList(brandList);
            dialog.show();
        }
    }

    /**
     * Key in params that holds the current sort code. A subclass can override it to read a
     * different key.
     */
    protected String getSortKey() {
        return "sortCd";
    }

    private void createSortByDialog(final List<SortItem> list) {
        // With no products, the toast replaces the dialog, so no sort choice can be made.
        if (totalCount == 0) {
            Toast.makeText(getContext(), R.string.product_empty, Toast.LENGTH_SHORT).show();
        } else {
            if (list != null) {
                String sortCode = "";
                if (params != null) {
                    sortCode = ConvertUtil.toString(params.get(getSortKey()));
                }
                final FullScreenListDialog<SortItem> dialog = new FullScreenListDialog<SortItem>(getContext(), R.style.Theme_FullDialog);
                dialog.setListener(new MyRecyclerViewAdapterListener<SortItem>() {
                    @Override
                    public void onClick(SortItem item, int position, RecyclerView.ViewHolder holder) {
                        // Dismisses the dialog first, then fires onSortChanged only when the
                        // tapped row differs from the dialog's selected index. Tapping the current
                        // sort again does nothing.
                        dialog.dismiss();
                        SortItem sortItem = list.get(position);
                        if (position != dialog.getSelectedIndex()) {
                            if (listener != null) {
                                listener.ProductCategoryFilter_onSortChanged(sortItem.selSortCd, sortItem.selSortNm);
                            }
                        }
                    }

                    @Override
                    public void onLast(int position) {
                    }
                });
                dialog.setList(list);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setTitle("Urutan Produk");

                // preselect the item matching the current sort code
                int selectedIndex = 0;
                // The index stays 0 when no code matches. Example: params sortCd "price" with list
                // codes [new, price] gives index 1, and the match ignores case.
                if (sortCode != null) {
                    for (int i = 0; i < list.size(); i++) {
                        SortItem sortItem = list.get(i);
                        if (sortCode.equalsIgnoreCase(sortItem.selSortCd)) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }

                // A preset sortByIndex takes priority over the params match. With sortByIndex 0
                // and the example above, row 0 is passed as selected even though params names row
                // 1.
                dialog.setSelectedIndex(sortByIndex >= 0 ? sortByIndex : selectedIndex);
                dialog.show();
            }
        }
    }

    /**
     * Any negative value, such as the initial -1, switches back to matching the sort code in
     * params.
     */
    public void setSortByIndex(int sortByIndex) {
        this.sortByIndex = sortByIndex;
    }
}
