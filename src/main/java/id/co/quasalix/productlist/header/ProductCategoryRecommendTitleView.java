/*
 * Reuses the top-100 title header, swapping in the recommended-menu title and the recommendation
 * subtitle. The parent's init calls both getters during construction, before this class's
 * constructor body runs, so overrides must return constants and never read subclass fields.
 */
package id.co.quasalix.productlist.header;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;

public class ProductCategoryRecommendTitleView extends ProductCategoryTop100TitleView {
    public ProductCategoryRecommendTitleView(Context context) {
        super(context);
    }

    public ProductCategoryRecommendTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductCategoryRecommendTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductCategoryRecommendTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getTitle() {
        return R.string.main_tab_menu_title_recommended;
    }

    @Override
    protected int getSubtitle() {
        return R.string.recommend_desc;
    }
}
