/*
 * A category header title view that reuses ProductCategoryTop100TitleView but supplies its own
 * title and subtitle as string resource IDs: the recommended-tab title, and the recommend
 * description as the subtitle. Its constructors only forward to the parent, and
 * ProductCategoryBestTitleView extends it to change only the title.
 */
package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.productlist.header.ProductCategoryTop100TitleView;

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
