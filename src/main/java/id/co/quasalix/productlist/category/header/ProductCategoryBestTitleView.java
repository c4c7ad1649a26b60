/*
 * A category header title view that shows the best-product string as its title. It reuses
 * everything else from ProductCategoryRecommendTitleView, and its four constructors only pass
 * their arguments up so it can be built in code or inflated from XML.
 */
package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;

public class ProductCategoryBestTitleView extends ProductCategoryRecommendTitleView {
    public ProductCategoryBestTitleView(Context context) {
        super(context);
    }

    public ProductCategoryBestTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductCategoryBestTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductCategoryBestTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getTitle() {
        return R.string.best_product;
    }

    @Override
    protected int getSubtitle() {
        return R.string.recommend_desc;
    }
}
