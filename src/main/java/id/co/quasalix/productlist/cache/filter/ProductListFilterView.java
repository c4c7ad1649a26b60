/*
 * Filter bar for a product list: a sort button, a filter button, a view-type toggle and a
 * seller-location tab strip, whose taps are passed to a ProductListFilterListener. Sort and filter
 * options come from the ProductCategoryFilter held by AppData. When that data is absent, a
 * ProductListFilterApi call is made and AppData is read again 800 ms after the response, so a
 * dialog opens only if the options are there by then. The filter dialog is given the listener,
 * params and brand list held at the moment it is built, so setListener, setParams and setBrandList
 * must come first. Subclasses can change the dialog theme and the sort dialog's title background.
 */
package id.co.quasalix.productlist.cache.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productlist.base.filter.ProductListFilterApi;
import id.co.quasalix.productlist.base.filter.ProductListFilterDialog;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationTabView;

import java.util.List;
import java.util.Map;

public class ProductListFilterView extends FrameLayout implements View.OnClickListener {
    /**
     * Taps handled here are dropped while this is null; the filter dialog gets whatever value is
     * set when it is built.
     */
    private ProductListFilterListener listener;
    private TextView tvSortBy;
    private View ivFilter;
    private ImageView ivViewType;

    private View llFilter;
    /**
     * True while a filter-options fetch is in flight, so repeated taps do not start more fetches.
     */
    private boolean showingFilterDialog;
    /**
     * Last code given to setSortBy; it pre-selects the matching row in the sort dialog.
     */
    private String sortCode;
    protected View llSortBy;
    private ProductListSellerLocationTabView productListSellerLocationTabView;
    private List<Brand> brandList;
    /**
     * Handed unchanged to each new filter dialog.
     */
    private Map<String, String> params;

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

    public ProductListFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Inflates the bar into this view and wires its children; all four constructors call it. In
     * the layout editor it stops after inflating, so every child field stays null there.
     */
    protected void init() {
        View view = inflate(getContext(), R.layout.view_product_category_filter, this);
        if (isInEditMode()) {
            return;
        }
        tvSortBy = (TextView) view.findViewById(R.id.tvSortBy);
        ivFilter = view.findViewById(R.id.ivFilter);
        ivViewType = (ImageView) view.findViewById(R.id.ivViewType);

        productListSellerLocationTabView = (ProductListSellerLocationTabView) view.findViewById(R.id.productListSellerLocationTabView);
        productListSellerLocationTabView.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only taps tagged with a ProductListSellerLocationEnum count. The tab is marked
                // selected before the listener is told, so the strip updates even when no listener
                // is set.
                if (v.getTag() == null) {
                    return;
                }
                if (!(v.getTag() instanceof ProductListSellerLocationEnum)) {
                    return;
                }
                ProductListSellerLocationEnum location = (ProductListSellerLocationEnum) v.getTag();
                productListSellerLocationTabView.setSelected(location);
                if (listener == null) {
                    return;
                }
                listener.ProductCategoryFilter_onSellerLocation(location);
            }
        });

        llSortBy = view.findViewById(R.id.llSortBy);
        llSortBy.setOnClickListener(this);
        llFilter = view.findViewById(R.id.llFilter);
        llFilter.setOnClickListener(this);
        view.findViewById(R.id.llView).setOnClickListener(this);
    }

    public void hideLocation() {
        productListSellerLocationTabView.setVisibility(GONE);
    }

    public void hideFilter() {
        llFilter.setVisibility(GONE);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setListener(ProductListFilterListener listener) {
        this.listener = listener;
    }

    public ProductListFilterListener getListener() {
        return listener;
    }

    /**
     * The filter icon's selected state is the only record of whether a filter is on; isFilterOn
     * reads it back.
     */
    public void setFilter(boolean isFlter) {
        this.ivFilter.setSelected(isFlter);
    }

    public boolean isFilterOn() {
        return this.ivFilter.isSelected();
    }

    public void setBrandList(List<Brand> brandList) {
        this.brandList = brandList;
    }

    public String getSortCode() {
        return sortCode;
    }

    /**
     * Stores the code, then shows the name of the first sort item whose code matches it ignoring
     * case. With codes A and B, sortBy "b" shows B's name. With no match, the first item's name is
     * shown; with no sort list in AppData, the label is left as it was.
     */
    public void setSortBy(String sortBy) {
        this.sortCode = sortBy;
        ProductCategoryFilter filter = AppData.getInstance(getContext()).getProductCategoryFilter();
        if (filter != null && filter.selSortList != null) {
            for (int i = 0; i < filter.selSortList.size(); i++) {
                SortItem sortItem = filter.selSortList.get(i);
                if (sortItem.selSortCd.equalsIgnoreCase(sortBy)) {
                    tvSortBy.setText(sortItem.selSortNm);
                    return;
                }
            }
            if (filter.selSortList.size() > 0) {
                SortItem s = filter.selSortList.get(0);
                tvSortBy.setText(s.selSortNm);
            }

        }
    }

    /**
     * SINGLE shows ic_view_list and LIST shows ic_view_album; THUMBNAIL falls to the default,
     * ic_view_large.
     */
    public void setViewType(ViewTypeEnum viewType) {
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
        int viewId = v.getId();
        if (viewId == R.id.llFilter) {
            showFilterDialog();
        } else if (viewId == R.id.llSortBy) {
            showSortByDialog();
        } else if (viewId == R.id.llView) {
            if (listener == null) {
                return;
            }
            // The toggle sends no types, leaving the listener to work out the old and new layout.
            listener.ProductCategoryFilter_onViewTypeChanged(null, null);
        }
    }

    /**
     * A null location selects the ALL tab. Nothing happens when the tab view was never looked up,
     * as in edit mode.
     */
    public void setLocation(ProductListSellerLocationEnum sellerLocation) {
        if (productListSellerLocationTabView == null) {
            return;
        }
        ProductListSellerLocationEnum location;
        if (sellerLocation == null) {
            location = ProductListSellerLocationEnum.ALL;
        } else {
            location = sellerLocation;
        }
        productListSellerLocationTabView.setSelected(location);
    }

    /**
     * Returns ALL when the tab view is absent, matching setLocation's default.
     */
    public ProductListSellerLocationEnum getLocation() {
        if (productListSellerLocationTabView == null) {
            return ProductListSellerLocationEnum.ALL;

        }
        return productListSellerLocationTabView.getSelected();
    }

    /**
     * Opens the dialog at once when AppData already has location items; otherwise it fetches them
     * first.
     */
    private void showFilterDialog() {
        if (showingFilterDialog) {
            return;
        }

        ProductCategoryFilter filter = AppData.getInstance(getContext()).getProductCategoryFilter();
        if (filter != null && filter.locationItemList != null) {
            createFilterDialog(filter.locationItemList);
            return;
        }
        // Marks a fetch in progress; it is cleared on error, on a response without location
        // items, or when the dialog is built.
        showingFilterDialog = true;
        ProductListFilterApi api = new ProductListFilterApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                ProductCategoryFilter filter = AppData.getInstance(getContext()).getProductCategoryFilter();
                // Stays true across the 800 ms delay, so taps during the wait are ignored until
                // createFilterDialog runs.
                showingFilterDialog = filter != null && filter.locationItemList != null;
                if (filter != null && filter.locationItemList != null) {
                    llFilter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            createFilterDialog(filter.locationItemList);
                        }
                    }, 800);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String error) {
                showingFilterDialog = false;
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        api.execute();
    }

    /**
     * Same cache-or-fetch path as showFilterDialog, but it keeps no in-progress flag: each tap
     * while the list is absent starts its own request, and errors are ignored.
     */
    public void showSortByDialog() {
        ProductCategoryFilter filter = AppData.getInstance(getContext()).getProductCategoryFilter();
        if (filter != null && filter.selSortList != null) {
            createSortByDialog(filter.selSortList);
            return;
        }

        ProductListFilterApi api = new ProductListFilterApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                ProductCategoryFilter filter = AppData.getInstance(getContext()).getProductCategoryFilter();
                if (filter != null && filter.selSortList != null) {
                    tvSortBy.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            createSortByDialog(filter.selSortList);
                        }
                    }, 800);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String error) {
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        api.execute();
    }

    /**
     * Clears the in-progress flag before any check, so every exit, including a finishing activity,
     * lets the next tap try again. The location list is only checked for null and is not passed to
     * the dialog.
     */
    private void createFilterDialog(List<LocationItem> locationItemList) {
        showingFilterDialog = false;
        if (locationItemList == null) {
            return;
        }

        // A finishing or destroyed activity gets no dialog; isDestroyed exists only from API 17
        // (JELLY_BEAN_MR1), hence the version guard.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }
        ProductListFilterDialog dialog = new ProductListFilterDialog(getContext(), getTheme());
        dialog.setListener(listener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Filter");
        dialog.setParams(params);
        dialog.setBrandList(brandList);

        dialog.show();
    }

    private void createSortByDialog(List<SortItem> sortItemList) {
        if (sortItemList == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }
        FullScreenListDialog dialog = new FullScreenListDialog<SortItem>(getContext(), getTheme());
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object item, int position, RecyclerView.ViewHolder holder) {
                // The dialog closes on every tap, but re-choosing the already selected row sends
                // no callback.
                dialog.dismiss();

                SortItem sortItem = (SortItem) item;
                if (position == dialog.getSelectedIndex()) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                listener.ProductCategoryFilter_onSortChanged(sortItem.selSortCd, sortItem.selSortNm);
            }

            @Override
            public void onLast(int position) {

            }
        });
        if (getBackgroundTitleResource() != 0) {
            dialog.setTitleBackgroundResource(getBackgroundTitleResource());
        }

        dialog.setList(sortItemList);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Urutan Produk");
        // Pre-selects the row whose code matches sortCode ignoring case, else row 0. For example,
        // sortCode "B" over codes A, b, C selects index 1.
        int selectedIndex = 0;
        if (sortCode != null) {
            for (int i = 0; i < sortItemList.size(); i++) {
                SortItem s = sortItemList.get(i);
                if (sortCode.equalsIgnoreCase(s.selSortCd)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(selectedIndex);
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Subclasses may return a drawable for the sort dialog's title background; the default 0
     * leaves it unset.
     */
    protected int getBackgroundTitleResource() {
        return 0;
    }

    /**
     * Theme used for both the filter and sort dialogs; subclasses may override it.
     */
    protected int getTheme() {
        return R.style.Theme_FullDialog;
    }

}
