/*
 * Top-100 style header row that shows the best-product title over the recommendation subtitle. All
 * of its text comes from the two getter overrides.
 */
package id.co.quasalix.productlist.header;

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

    /**
     * Returns the same string the parent already returns, so only the title differs from the
     * recommend header.
     */
    @Override
    protected int getSubtitle() {
        return R.string.recommend_desc;
    }
}
