/*
 * Declares the binding for the top-100 title layout: two TextView references plus four bindable
 * inputs (title, subtitle, type and presenter). The setters are abstract, and the getters return
 * the protected fields unchanged. The subclass therefore decides how the inputs are stored and
 * applied, and the getters reflect only what it writes into these fields. Static inflate and bind
 * factories resolve to R.layout.view_product_category_top100_title, with or without an explicit
 * component.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100Presenter;
import id.co.quasalix.productlist.category.header.ProductCategoryTop100Type;

public abstract class ViewProductCategoryTop100TitleBinding extends ViewDataBinding {
  /**
   * tvSubtitle and tvTitle are both TextViews, so only the constructor's argument order (subtitle
   * first, then title) keeps them from being swapped.
   */
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and the three below it are null until a subclass stores a value. The getters return
   * them unchanged.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected ProductCategoryTop100Type mType;

  @Bindable
  protected ProductCategoryTop100Presenter mPresenter;

  protected ViewProductCategoryTop100TitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * getTitle reads mTitle, so an implementation must store the value there for the getter to
   * reflect it.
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

  public abstract void setType(@Nullable ProductCategoryTop100Type type);

  @Nullable
  public ProductCategoryTop100Type getType() {
    return mType;
  }

  /**
   * Null is allowed by the annotation, and getPresenter then returns null.
   */
  public abstract void setPresenter(@Nullable ProductCategoryTop100Presenter presenter);

  @Nullable
  public ProductCategoryTop100Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewProductCategoryTop100TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductCategoryTop100TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the two-argument variant, and both use the title
    // layout's id.
    return ViewDataBinding.<ViewProductCategoryTop100TitleBinding>inflateInternal(inflater, R.layout.view_product_category_top100_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCategoryTop100TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductCategoryTop100TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller must add the returned root itself.
    return ViewDataBinding.<ViewProductCategoryTop100TitleBinding>inflateInternal(inflater, R.layout.view_product_category_top100_title, null, false, component);
  }

  public static ViewProductCategoryTop100TitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCategoryTop100TitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of view_product_category_top100_title, and the base bind
    // result is cast to this type.
    return (ViewProductCategoryTop100TitleBinding)bind(component, view, R.layout.view_product_category_top100_title);
  }
}
