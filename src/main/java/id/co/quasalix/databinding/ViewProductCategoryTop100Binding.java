/*
 * Declares the binding for the top-100 layout: three view references plus four bindable inputs
 * (title, subtitle, type and presenter). Each input has an abstract setter and a getter that
 * returns the stored field as is, so how and when values reach the views is left to the subclass.
 * The static inflate and bind factories resolve to R.layout.view_product_category_top100, either
 * with DataBindingUtil's default component or with an explicit one.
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
import id.co.quasalix.baseview.ProductListHorizontalScrollView;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100TitleView;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100Type;

public abstract class ViewProductCategoryTop100Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainerProductList;

  @NonNull
  public final ProductListHorizontalScrollView productCategoryTop100ListView;

  @NonNull
  public final ProductCategoryTop100TitleView productCategoryTop100TitleView;

  /**
   * This field and the three below it hold the latest values given to the setters and stay null
   * until set. The matching getters return them unchanged.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected ProductCategoryTop100Type mType;

  @Bindable
  protected ProductCategoryTop100Presenter mPresenter;

  /**
   * Stores the views in the order given: container, horizontal list, then title view. The two
   * LinearLayout-based references are distinguished only by position, so a subclass must pass its
   * lookups in this order.
   */
  protected ViewProductCategoryTop100Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainerProductList,
      ProductListHorizontalScrollView productCategoryTop100ListView,
      ProductCategoryTop100TitleView productCategoryTop100TitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainerProductList = llContainerProductList;
    this.productCategoryTop100ListView = productCategoryTop100ListView;
    this.productCategoryTop100TitleView = productCategoryTop100TitleView;
  }

  /**
   * ViewProductCategoryTop100BindingImpl stores the title, marks it dirty and requests a rebind.
   * The title view gets it on the next executeBindings pass.
   */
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

  /**
   * Like the other setters, the type reaches the title view only after the next binding pass, not
   * at once.
   */
  public abstract void setType(@Nullable ProductCategoryTop100Type type);

  @Nullable
  public ProductCategoryTop100Type getType() {
    return mType;
  }

  /**
   * The presenter is kept here and forwarded to the title view by the subclass. Null is accepted
   * and forwarded as null.
   */
  public abstract void setPresenter(@Nullable ProductCategoryTop100Presenter presenter);

  @Nullable
  public ProductCategoryTop100Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewProductCategoryTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductCategoryTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the two-argument variant, which fixes the layout
    // id this binding expects.
    return ViewDataBinding.<ViewProductCategoryTop100Binding>inflateInternal(inflater, R.layout.view_product_category_top100, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCategoryTop100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductCategoryTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ViewProductCategoryTop100Binding>inflateInternal(inflater, R.layout.view_product_category_top100, null, false, component);
  }

  public static ViewProductCategoryTop100Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCategoryTop100Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of view_product_category_top100, and the base bind
    // result is cast to this type.
    return (ViewProductCategoryTop100Binding)bind(component, view, R.layout.view_product_category_top100);
  }
}
