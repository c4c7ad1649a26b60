/*
 * Declares the bindable values of the view_home_product_list_title layout: a presenter for clicks,
 * a title, a subtitle and a flag for the more link. Each setter is abstract. The subclass stores
 * the value, marks it dirty and schedules a rebind, and the getters here return the last stored
 * value. No views are exposed as fields, so callers reach the layout only through these values.
 * The static inflate and bind methods create or attach a binding for that layout.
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
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter;

public abstract class ViewHomeProductListTitleBinding extends ViewDataBinding {
  /**
   * May stay null; clicks then do nothing, because the subclass checks it before calling
   * onMoreClick.
   */
  @Bindable
  protected HomeProductListTitlePresenter mPresenter;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubTitle;

  /**
   * False until setShowMoreLink runs, so the more link starts hidden.
   */
  @Bindable
  protected boolean mShowMoreLink;

  /**
   * Passes no view references; the subclass finds and keeps the four views itself.
   */
  protected ViewHomeProductListTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable HomeProductListTitlePresenter presenter);

  @Nullable
  public HomeProductListTitlePresenter getPresenter() {
    return mPresenter;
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

  public abstract void setShowMoreLink(boolean showMoreLink);

  public boolean getShowMoreLink() {
    return mShowMoreLink;
  }

  @NonNull
  public static ViewHomeProductListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ViewHomeProductListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeProductListTitleBinding>inflateInternal(inflater, R.layout.view_home_product_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeProductListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeProductListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeProductListTitleBinding>inflateInternal(inflater, R.layout.view_home_product_list_title, null, false, component);
  }

  /**
   * The view must be the root of a view_home_product_list_title layout; the result is cast to this
   * type.
   */
  public static ViewHomeProductListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeProductListTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHomeProductListTitleBinding)bind(component, view, R.layout.view_home_product_list_title);
  }
}
