/*
 * Home product section wrapping a typed data binding. Products, category name and maximum item
 * count feed the layout, while a title presenter and header text fill its title bar. The view
 * starts GONE with the more link shown, so whoever fills it must also make it visible. The static
 * helpers take the view as their first argument and forward to the instance setters. reloadImage
 * reaches into the inflated layout for its horizontal scroll view.
 */
package id.co.quasalix.mainpage.home.tempproduct;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseProductListHorizontalScrollView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.databinding.ViewHomeProductSectionBinding;
import id.co.quasalix.mainpage.cache.Header;

import java.util.List;

public class HomeProductSectionView extends FrameLayout {
    private ViewHomeProductSectionBinding viewBinding;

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

    private void init() {
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_product_section, this, true);
        // Edit-mode previews return before the defaults, so the section stays visible in the
        // layout editor.
        if (isInEditMode()) return;
        setShowMoreLink(true);
        setVisibility(GONE);
    }

    public static void setData(HomeProductSectionView productSectionView, List<Product> purchaseHistoryList, String category) {
        // This helper always passes a maximum item count of 0; use the instance method to pass
        // another count.
        productSectionView.setData(purchaseHistoryList, category, 0);
    }

    public void setData(List<Product> purchaseHistoryList, String category, int item) {
        viewBinding.setProducts(purchaseHistoryList);
        viewBinding.setProductCategoryName(category);
        viewBinding.setProductMaxItem(item);
    }

    public static void setHeaderAndPresenter(HomeProductSectionView productSectionView, Header header, HomeProductListTitleId homeProductListTitleId) {
        productSectionView.setPresenter(new HomeProductListTitlePresenter(productSectionView.getContext(), header,homeProductListTitleId));
        // A null header still installs the presenter but leaves the current title and subtitle
        // untouched.
        if (null != header) {
            productSectionView.setTitle(header.displayName);
            productSectionView.setSubTitle(header.text);
        }
    }

    public void setTitle(String title) {
        viewBinding.setTitle(title);
    }

    public void setSubTitle(String subTitle) {
        viewBinding.setSubTitle(subTitle);
    }

    public void setShowMoreLink(boolean showMoreLink) {
        viewBinding.setShowMoreLink(showMoreLink);
    }


    public void setPresenter(HomeProductListTitlePresenter presenter) {
        viewBinding.setPresenter(presenter);
    }

    public void reloadImage() {
        // Requires the section layout to contain productListHorizontalScrollView; otherwise
        // findViewById returns null and the loadImage call throws.
        BaseProductListHorizontalScrollView scrollView = viewBinding.getRoot().findViewById(R.id.productListHorizontalScrollView);
        scrollView.loadImage();
    }
}
