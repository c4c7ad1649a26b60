/*
 * Declares the binding for the category header layout: five view references and one bindable
 * presenter. The views are a promo pager, three ProductCategoryTop100View instances and a child
 * category view. setPresenter is abstract, so the subclass decides how the presenter reaches the
 * views, while getPresenter just returns the last stored value. As in the other bindings, the
 * static inflate and bind factories all resolve to R.layout.view_product_category_header, with or
 * without an explicit binding component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100View;
import id.co.quasalix.productlist.category.header.ProductListChildCategoryView;

public abstract class ViewProductCategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ProductCategoryTop100View productCategoryBestView;

  @NonNull
  public final PromoPagerView productCategoryPromoView;

  @NonNull
  public final ProductCategoryTop100View productCategoryRecommendView;

  @NonNull
  public final ProductCategoryTop100View productCategoryTop100View;

  @NonNull
  public final ProductListChildCategoryView productListChildCategoryView;

  /**
   * Stored by setPresenter and null until then. getPresenter returns it without copying or
   * checking.
   */
  @Bindable
  protected ProductCategoryTop100Presenter mPresenter;

  /**
   * Three of the parameters share the type ProductCategoryTop100View. The argument order (best,
   * promo, recommend, top100, child category) is therefore the only thing that keeps each field
   * pointing at the right view, and a subclass must pass its lookups in exactly this order.
   */
  protected ViewProductCategoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductCategoryTop100View productCategoryBestView,
      PromoPagerView productCategoryPromoView, ProductCategoryTop100View productCategoryRecommendView,
      ProductCategoryTop100View productCategoryTop100View,
      ProductListChildCategoryView productListChildCategoryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCategoryBestView = productCategoryBestView;
    this.productCategoryPromoView = productCategoryPromoView;
    this.productCategoryRecommendView = productCategoryRecommendView;
    this.productCategoryTop100View = productCategoryTop100View;
    this.productListChildCategoryView = productListChildCategoryView;
  }

  /**
   * ViewProductCategoryHeaderBindingImpl implements this by storing the presenter in mPresenter,
   * marking it dirty and requesting a rebind. Views therefore receive it only on the next
   * executeBindings pass, not at once.
   */
  public abstract void setPresenter(@Nullable ProductCategoryTop100Presenter presenter);

  @Nullable
  public ProductCategoryTop100Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here or in the two-argument variant. The layout id fixes
    // which XML is inflated, and it must match the views this binding expects.
    return ViewDataBinding.<ViewProductCategoryHeaderBinding>inflateInternal(inflater, R.layout.view_product_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller is responsible for adding the
    // returned root to a hierarchy.
    return ViewDataBinding.<ViewProductCategoryHeaderBinding>inflateInternal(inflater, R.layout.view_product_category_header, null, false, component);
  }

  public static ViewProductCategoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCategoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the view to be the root of view_product_category_header and casts the base bind
    // result to this type.
    return (ViewProductCategoryHeaderBinding)bind(component, view, R.layout.view_product_category_header);
  }
}
