/*
 * Adapts the keyword search product list by adding header rows on top of ProductListAdapter. The
 * setters store the search result, category, params, sort, filter, location and price range, and
 * processHeaderHolder hands these to the header holder when a header row is bound. The header has
 * two modes. When noResultSuggestKwd is null or empty there are three rows, for the search header,
 * the filter and the total; otherwise there is one row of suggested keywords.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.base.ProductListAdapter;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.cache.filter.ProductListFilterListener;

import java.util.List;
import java.util.Map;

public class ProductListKeywordAdapter extends ProductListAdapter {
    private ProductCategoryResult productCategoryResult;
    private MetaCategory category;
    private Map<String, String> params;
    private ProductListFilterListener productListFilterListener;
    private String sortCode;
    private boolean isFilter;
    private boolean headerVisibile;
    private ProductListSellerLocationEnum locationEnum;
    private List<String> noResultSuggestKwd = null;
    private double minPrice;
    private double maxPrice;

    public ProductListKeywordAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the flag that the header holder gets on its next bind; nothing is redrawn here.
     */
    @Override
    public void showHeader(boolean show) {
        headerVisibile = show;
    }

    public List<String> getNoResultSuggestKwd() {
        return noResultSuggestKwd;
    }

    /**
     * Switching between the two header modes changes the header layouts, so relayout is called
     * here. The other setters do not refresh, so the caller must do it.
     */
    public void setNoResultSuggestKwd(List<String> noResultSuggestKwd) {
        this.noResultSuggestKwd = noResultSuggestKwd;
        relayout();
    }

    public void setMinMaxPrice(double min, double max) {
        minPrice = min;
        maxPrice = max;
    }

    public void setData(ProductCategoryResult productCategoryResult, MetaCategory category) {
        this.productCategoryResult = productCategoryResult;
        this.category = category;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setProductListFilterListener(ProductListFilterListener listener) {
        this.productListFilterListener = listener;
    }

    @Override
    protected int[] getHeaderLayout() {
        return noResultSuggestKwd == null || noResultSuggestKwd.size() == 0 ?
                new int[]{R.layout.view_product_list_search_header, R.layout.view_product_list_filter_view, R.layout.view_product_list_total} :
                new int[] {R.layout.adapter_product_search_header};
    }

    /**
     * Uses the same test as getHeaderLayout, so each holder type matches its layout; change both
     * together.
     */
    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View header) {
        return noResultSuggestKwd == null || noResultSuggestKwd.size() == 0 ? new ProductListKeywordHeaderHolder(header) :
                new ProductRelatedHolder(header);
    }

    /**
     * Suggest mode is checked first, and the cast relies on createHeaderHolder having built a
     * ProductRelatedHolder. In the other mode, position tells the holder which of the three rows
     * it binds.
     */
    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        if (noResultSuggestKwd != null && noResultSuggestKwd.size() != 0) {
            ((ProductRelatedHolder) holder).setData(noResultSuggestKwd);
        } else if (holder instanceof ProductListKeywordHeaderHolder) {
            ((ProductListKeywordHeaderHolder) holder).setData(position, headerVisibile, productCategoryResult, category,
                    productListFilterListener, sortCode, isFilter, locationEnum, viewTypeEnum, this.params, context, minPrice, maxPrice, total, onClickListener);
        }
    }

    /**
     * Footers receive no data; binding one only logs.
     */
    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("Adapter", "processFooterHolder");
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public void setIsFilter(boolean isFilter) {
        this.isFilter = isFilter;
    }

    public void setLocation(ProductListSellerLocationEnum locationAll) {
        this.locationEnum = locationAll;
    }
}
