/*
 * Shows a titled, horizontally scrolling product section on the home screen. init inflates the
 * layout and finds the recycler and the title view. setData then feeds the product list and
 * section name to the recycler and the whole data object to the title. The lifecycle and image
 * hooks do nothing here.
 */
package id.co.quasalix.mainpage.home.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.home.HomeSectionTitleView;
import id.co.quasalix.mainpage.home.HomeView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomeProductList;

public class HomeProductListView extends HomeView {

    protected HomeProductListRecyclerView homeProductListRecyclerView;
    protected HomeSectionTitleView homeSectionTitleView;

    public HomeProductListView(Context context) {
        super(context);
        init();
    }

    public HomeProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // getLayout can be overridden, but any replacement layout must still contain
        // homeProductListRecyclerView and sectionTitleView, or setData will hit null fields.
        View view = inflate(getContext(), getLayout(), this);

        if (isInEditMode()) {
            return;
        }

        homeProductListRecyclerView = view.findViewById(R.id.homeProductListRecyclerView);
        homeSectionTitleView = view.findViewById(R.id.sectionTitleView);
    }

    @Override
    public void setData(BaseHomeData baseHomeData, boolean onScroll) {
        HomeProductList data = (HomeProductList) baseHomeData;

        // Null data leaves the previous content and visibility untouched.
        if (data == null) {
            return;
        }

        homeProductListRecyclerView.setData(data.productList);
        homeProductListRecyclerView.setName(baseHomeData.name);
        homeSectionTitleView.setData(data);
    }

    protected int getLayout() {
        return R.layout.view_home_product_list;
    }

    @Override
    public void onAttachView() {

    }

    @Override
    public void onDetachView() {

    }

    @Override
    public void reloadImage() {

    }
}
