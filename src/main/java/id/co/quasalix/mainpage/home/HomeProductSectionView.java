/*
 * A home-page section that pairs a HomeProductListTitleView header with a horizontal product list,
 * both looked up in one inflated layout. Its public setters only forward to one of those two
 * views. The section hides itself in init, so callers must make it visible once it has content.
 * Subclasses can override getLayout, but the layout they supply must still contain views with the
 * same two ids.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductListHorizontalScrollView;
import id.co.quasalix.cache.Product;

import java.util.List;

public class HomeProductSectionView extends FrameLayout {

    /**
     * Protected so subclasses can look up their own extra views in the same inflated layout once
     * this constructor has finished.
     */
    protected View root;
    private ProductListHorizontalScrollView productListHorizontalScrollView;
    private HomeProductListTitleView homeProductListTitleView;

    public HomeProductSectionView(Context context) {
        super(context);
        init();
    }

    public HomeProductSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeProductSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeProductSectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public ProductListHorizontalScrollView getProductListHorizontalScrollView() {
        return productListHorizontalScrollView;
    }

    /**
     * This is called from init during construction, so an override runs before the subclass's own
     * fields are set and must not depend on them.
     */
    protected int getLayout() {
        return R.layout.view_home_product_section;
    }

    private void init() {
        root = inflate(getContext(), getLayout(), this);
        if (isInEditMode()) {
            return;
        }
        // The section starts hidden, so a caller must set VISIBLE before anything is seen.
        setVisibility(GONE);
        productListHorizontalScrollView = (ProductListHorizontalScrollView) root.findViewById(R.id.productListHorizontalScrollView);
        homeProductListTitleView = (HomeProductListTitleView) root.findViewById(R.id.homeProductListTitleView);
    }

    /**
     * This overload and the next differ only in whether a cache key is passed on to the list.
     */
    public void setData(List<Product> products, String cacheKey) {
        productListHorizontalScrollView.setData(products, cacheKey);
    }

    public void setData(List<Product> products) {
        productListHorizontalScrollView.setData(products);
    }

    public void setTitle(String title) {
        homeProductListTitleView.setTitle(title);
    }

    public void setSubTitle(String subTitle) {
        homeProductListTitleView.setSubTitle(subTitle);
    }

    public void reloadImage() {
        // Asks the list to load its item images again without replacing its data.
        productListHorizontalScrollView.loadImage();
    }

    public void setMoreTitle(String moreTitle) {
        homeProductListTitleView.setMoreTitle(moreTitle);
    }

    public void setMoreClickListener(OnClickListener onClickListener) {
        homeProductListTitleView.setMoreClickListener(onClickListener);
    }

    public void setProductClickListener(OnClickListener onClickListener) {
        // One listener serves every product item in the list.
        productListHorizontalScrollView.setListener(onClickListener);
    }

    public int getTitleHeight() {
        // getHeight is 0 until the header has been through a layout pass.
        return homeProductListTitleView.getHeight();
    }
}
