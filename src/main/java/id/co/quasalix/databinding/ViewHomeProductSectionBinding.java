/*
 * Declares the bindable values and named views of the view_home_product_section layout. It exposes
 * the container LinearLayout and the HomeProductListView, and holds seven values: title, subtitle,
 * presenter, more-link flag, product list, category name and maximum item count. Every setter is
 * abstract, so a subclass decides how each value reaches the views; each getter returns its field
 * as last stored. Instances come from inflate, which builds the layout resource, or from bind,
 * which attaches to a view already inflated from that layout.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListView;

import java.util.List;

public abstract class ViewHomeProductSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainerProductList;

  @NonNull
  public final HomeProductListView productListHorizontalScrollView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubTitle;

  /**
   * May be null; the field type matches the presenter used by the product list title binding.
   */
  @Bindable
  protected HomeProductListTitlePresenter mPresenter;

  /**
   * False until setShowMoreLink runs.
   */
  @Bindable
  protected boolean mShowMoreLink;

  @Bindable
  protected List<Product> mProducts;

  @Bindable
  protected String mProductCategoryName;

  /**
   * 0 until setProductMaxItem runs; as a primitive it never holds null.
   */
  @Bindable
  protected int mProductMaxItem;

  /**
   * Receives the container and the horizontal product list already found in the inflated
   * hierarchy.
   */
  protected ViewHomeProductSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainerProductList,
      HomeProductListView productListHorizontalScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainerProductList = llContainerProductList;
    this.productListHorizontalScrollView = productListHorizontalScrollView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setPresenter(@Nullable HomeProductListTitlePresenter presenter);

  @Nullable
  public HomeProductListTitlePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setShowMoreLink(boolean showMoreLink);

  public boolean getShowMoreLink() {
    return mShowMoreLink;
  }

  public abstract void setProducts(@Nullable List<Product> products);

  @Nullable
  public List<Product> getProducts() {
    return mProducts;
  }

  public abstract void setProductCategoryName(@Nullable String productCategoryName);

  @Nullable
  public String getProductCategoryName() {
    return mProductCategoryName;
  }

  public abstract void setProductMaxItem(int productMaxItem);

  public int getProductMaxItem() {
    return mProductMaxItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ViewHomeProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ViewHomeProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeProductSectionBinding>inflateInternal(inflater, R.layout.view_home_product_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ViewHomeProductSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeProductSectionBinding>inflateInternal(inflater, R.layout.view_home_product_section, null, false, component);
  }

  /**
   * The view must be the root of a view_home_product_section layout; the result is cast to this
   * type.
   */
  public static ViewHomeProductSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeProductSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHomeProductSectionBinding)bind(component, view, R.layout.view_home_product_section);
  }
}
