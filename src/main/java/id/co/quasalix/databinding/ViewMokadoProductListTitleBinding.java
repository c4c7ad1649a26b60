/*
 * Declares the binding for the view_mokado_product_list_title layout. It holds four bindable
 * values (a click presenter, a title, a subtitle and a show-more flag), each with a getter and an
 * abstract setter. The subclass implements the setters to mark a value dirty and request a rebind.
 * No view fields are exposed, so the views are reached only through the subclass. The inflate and
 * bind overloads without a component pass the default component to deprecated variants that
 * resolve the layout id.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter;

public abstract class ViewMokadoProductListTitleBinding extends ViewDataBinding {
  /**
   * Receives the clicks; while it is null, a click does nothing.
   */
  @Bindable
  protected HomeProductListTitlePresenter mPresenter;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mSubTitle;
  /**
   * Boxed, so it can be null. The subclass unboxes null as false, which hides the link.
   */
  @Bindable
  protected Boolean mShowMoreLink;

/**
 * The local field count is passed through unchanged; the subclass passes 0.
 */
protected ViewMokadoProductListTitleBinding(Object _bindingComponent, View _root,
    int _localFieldCount) {
  super(_bindingComponent, _root, _localFieldCount);
}

  public abstract void setPresenter(HomeProductListTitlePresenter presenter);

  public HomeProductListTitlePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubTitle(String subTitle);

  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setShowMoreLink(Boolean showMoreLink);

  public Boolean getShowMoreLink() {
    return mShowMoreLink;
  }

  public static ViewMokadoProductListTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMokadoProductListTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewMokadoProductListTitleBinding>inflateInternal(inflater, R.layout.view_mokado_product_list_title, root, attachToRoot, component);
  }

  public static ViewMokadoProductListTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMokadoProductListTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewMokadoProductListTitleBinding>inflateInternal(inflater, R.layout.view_mokado_product_list_title, null, false, component);
  }

  public static ViewMokadoProductListTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMokadoProductListTitleBinding bind(View view,
      Object component) {
    // The cast is needed because the inherited bind returns a general binding type.
    return (ViewMokadoProductListTitleBinding)bind(component, view, R.layout.view_mokado_product_list_title);
  }
}
