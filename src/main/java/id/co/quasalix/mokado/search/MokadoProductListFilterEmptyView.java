/*
 * Empty-result view for the Mokado search list. It can show a row of cached recommended products
 * and a search link. init inflates the layout, hides the recommendation block and the view itself,
 * and binds children. setListener attaches to the search link. load decides from the cached Mokado
 * data whether recommendations appear.
 */
package id.co.quasalix.mokado.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductListHorizontalScrollPagingView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleView;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.productlist.base.filter.ProductListFilterEmptyView;

public class MokadoProductListFilterEmptyView extends ProductListFilterEmptyView {
    private View llRecommend;
    private ProductListHorizontalScrollPagingView recommendListView;
    private View tvSearch;

    public MokadoProductListFilterEmptyView(Context context) {
        super(context);
    }

    public MokadoProductListFilterEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MokadoProductListFilterEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MokadoProductListFilterEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both the recommendation block and the whole view start hidden. Making the view visible is
     * left to callers.
     */
    @Override
    protected void init() {
        View view = inflate(getContext(), R.layout.view_mokado_product_list_filter_empty,
                this);

        if (isInEditMode())
            return;

        llRecommend = view.findViewById(R.id.llRecommend);
        llRecommend.setVisibility(GONE);

        HomeProductListTitleView recommendTitleView = view.findViewById(R.id.recommendTitleView);
        recommendTitleView.setTitle("Recommended");
        recommendTitleView.setShowMoreLink(false);
        recommendListView = view.findViewById(R.id.recommendListView);

        tvSearch = view.findViewById(R.id.tvSearch);

        setVisibility(GONE);
    }

    /**
     * The click listener goes only to the search text, not to the whole view. It needs init to
     * have bound tvSearch.
     */
    @Override
    public void setListener(OnClickListener listener) {
        tvSearch.setOnClickListener(listener);
    }

    /**
     * Changes only the recommendation block's visibility, never this view's own.
     */
    public void load() {
        Mokado data = AppData.getInstance(getContext()).getMokado();
        // Recommendations are shown only when the cache holds Mokado data with a non-empty
        // recommend list; a null object, a null list or size 0 all hide the block.
        boolean emptyCpnList = data == null || data.recommend == null || data.recommend.size() == 0;
        llRecommend.setVisibility(emptyCpnList ? GONE : VISIBLE);
        if (emptyCpnList)
            return;
        recommendListView.setData(data.recommend, "", 3);
    }
}
