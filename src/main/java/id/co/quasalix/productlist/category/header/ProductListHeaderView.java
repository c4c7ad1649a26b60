/*
 * Builds the header shown above a category product list: a promo banner pager, three product
 * strips and a child-category list, all inflated through data binding. setData fills each part
 * from a ProductCategoryResult and a MetaCategory, and hides any part that has nothing to show. It
 * also remembers the result, so a repeat call with the same instance only refreshes the binding
 * presenter. clear drops that memory and empties the promo and strips, loadImage asks the three
 * strips to load their images, and setCategoryOnClickListener hands a listener to the
 * child-category list.
 */
package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.cache.SearchBillboardItem;

import java.util.LinkedList;
import java.util.List;

public class ProductListHeaderView extends FrameLayout {
    private PromoPagerView productCategoryPromoView;
    protected ProductListChildCategoryView productListChildCategoryView;
    protected ProductCategoryTop100View productCategoryTop100View;
    protected ProductCategoryTop100View productCategoryRecommendView;
    protected ProductCategoryTop100View productCategoryBestView;
    protected ViewDataBinding viewDataBinding;
    private ProductCategoryResult lastResult;

    public ProductListHeaderView(Context context) {
        super(context);
        init();
    }

    public ProductListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductListHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so getLayout is called before a subclass's own fields are set,
     * and an override must return a constant layout. Inflation attaches the layout to this view.
     * The ids looked up below must exist in whatever layout getLayout returns.
     */
    protected void init() {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, true);
        View view = viewDataBinding.getRoot();
        productCategoryPromoView = view.findViewById(R.id.productCategoryPromoView);
        productListChildCategoryView = view.findViewById(R.id.productListChildCategoryView);
        productCategoryTop100View = view.findViewById(R.id.productCategoryTop100View);
        productCategoryRecommendView = view.findViewById(R.id.productCategoryRecommendView);
        productCategoryBestView = view.findViewById(R.id.productCategoryBestView);
    }

    public void setCategoryOnClickListener(OnClickListener listener) {
        productListChildCategoryView.setCategoryOnClickListener(listener);
    }

    public void setData(final ProductCategoryResult result, MetaCategory category) {
        // 11 is the data binding variable id of the header presenter
        viewDataBinding.setVariable(11, new ProductCategoryTop100Presenter(category));
        // The presenter is rebound on every call, but the rest is skipped when the same result
        // instance comes again. An equal but different instance still rebuilds everything. result
        // must be non-null, because its fields are read below without a check.
        if (lastResult == result) {
            return;
        }
        // Each billboard entry is copied into a new BannerItem for the pager. A null or empty
        // billboard hides the pager without resizing it.
        if (result.billboard != null && result.billboard.size() > 0) {
            productCategoryPromoView.setVisibility(VISIBLE);
            List<BannerItem> items = new LinkedList<>();
            for (int i = 0; i < result.billboard.size(); i++) {
                BannerItem item = new BannerItem();
                item.copyFromSearchBanner(result.billboard.get(i));
                items.add(item);
            }
            productCategoryPromoView.resize(items);
        } else {
            productCategoryPromoView.setVisibility(GONE);
        }
        // Visibility is set now, but the data is handed over in a posted Runnable that runs later
        // on the UI thread, after this method returns. The Runnable captures this call's result,
        // so it uses these lists even if setData runs again before it fires. A null list is passed
        // on to setData as it is.
        productCategoryTop100View.setVisibility(result.top100 != null && result.top100.size() != 0 ? VISIBLE : GONE);
        productCategoryTop100View.post(new Runnable() {
            @Override
            public void run() {
                productCategoryTop100View.setData(result.top100);
            }
        });

        productCategoryRecommendView.setVisibility(result.recommend != null && result.recommend.size() != 0 ? VISIBLE : GONE);
        productCategoryRecommendView.post(new Runnable() {
            @Override
            public void run() {
                productCategoryRecommendView.setData(result.recommend);
            }
        });

        productCategoryBestView.setVisibility(result.best != null && result.best.size() != 0 ? VISIBLE : GONE);
        productCategoryBestView.post(new Runnable() {
            @Override
            public void run() {
                productCategoryBestView.setData(result.best);
            }
        });

        // The child list is hidden when there is no category or the category has no children. Its
        // data is only replaced when it is shown, so a hidden list keeps its older data.
        boolean hideChild = category == null || category.child == null || category.child.size() == 0;
        productListChildCategoryView.setVisibility(hideChild ? GONE : VISIBLE);
        if (!hideChild) {
            productListChildCategoryView.setData(category.child);
        }
        lastResult = result;
    }

    /**
     * Empties the promo and the three strips and forgets lastResult, so a later setData with the
     * same result instance rebuilds them. Child categories are left as they are.
     */
    public void clear() {
        lastResult = null;
        productCategoryPromoView.resize(null);
        productCategoryTop100View.setData(null);
        productCategoryRecommendView.setData(null);
        productCategoryBestView.setData(null);
    }

    public void loadImage() {
        productCategoryTop100View.loadImage();
        productCategoryRecommendView.loadImage();
        productCategoryBestView.loadImage();
    }

    /**
     * Overridable so a subclass can inflate a different header layout that uses the same view ids.
     */
    protected int getLayout() {
        return R.layout.view_product_category_header;
    }
}
