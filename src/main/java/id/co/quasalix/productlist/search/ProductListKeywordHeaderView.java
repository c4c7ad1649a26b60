/*
 * Search-result header that reuses the category header's behaviour but returns the search header
 * layout. After the base setup it collapses the child category, top 100, recommendation and best
 * sections.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.productlist.category.header.ProductListHeaderView;

public class ProductListKeywordHeaderView extends ProductListHeaderView {

    public ProductListKeywordHeaderView(Context context) {
        super(context);
    }

    public ProductListKeywordHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductListKeywordHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductListKeywordHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        // Base initialisation runs first so the inherited section views it prepares are the ones
        // collapsed here.
        super.init();
        productListChildCategoryView.setVisibility(GONE);
        productCategoryTop100View.setVisibility(GONE);
        productCategoryRecommendView.setVisibility(GONE);
        productCategoryBestView.setVisibility(GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_product_search_header;
    }
}
