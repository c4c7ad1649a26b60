/*
 * Holds the views of the view_promo_pager layout and four values bound into it: two visibility
 * flags, an offset string and a PromoPagerView presenter. Callers get an instance from inflate or
 * bind, then pass values through the abstract setters, which ViewPromoPagerBindingImpl turns into
 * view updates. The getters only return the stored fields.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.LinearLayoutOpacityPressed;
import id.co.quasalix.baseview.promo.PromoPager;
import id.co.quasalix.baseview.promo.PromoPagerView;

public abstract class ViewPromoPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayoutOpacityPressed llAll;

  @NonNull
  public final PromoPager promoPager;

  /**
   * These fields are written by the subclass setters and read back by the plain getters below;
   * they stay false or null until a setter runs.
   */
  @Bindable
  protected boolean mShowAllPromoVisible;

  @Bindable
  protected String mOffset;

  @Bindable
  protected boolean mPagingVisible;

  @Bindable
  protected PromoPagerView mPresenter;

  /**
   * Keeps the child views that have already been located; the subclass passes 0 as the field
   * count, so no observable fields are tracked.
   */
  protected ViewPromoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, ImageView ivPrev, LinearLayoutOpacityPressed llAll, PromoPager promoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.llAll = llAll;
    this.promoPager = promoPager;
  }

  /**
   * The subclass records each value; every setter except setOffset also schedules a rebind.
   */
  public abstract void setShowAllPromoVisible(boolean showAllPromoVisible);

  public abstract void setOffset(String offset);

  public abstract void setPagingVisible(boolean pagingVisible);

  public abstract void setPresenter(PromoPagerView presenter);

  public PromoPagerView getPresenter() {
    return mPresenter;
  }

  public String getOffset() {
    return mOffset;
  }

  public boolean getPagingVisible() {
    return mPagingVisible;
  }

  public boolean getShowAllPromoVisible() {
    return mShowAllPromoVisible;
  }

  /**
   * Uses the library's default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ViewPromoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPromoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_promo_pager and wraps the result in this binding
    // type.
    return ViewDataBinding.<ViewPromoPagerBinding>inflateInternal(inflater, R.layout.view_promo_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPromoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPromoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<ViewPromoPagerBinding>inflateInternal(inflater, R.layout.view_promo_pager, null, false, component);
  }

  public static ViewPromoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPromoPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from view_promo_pager.
    return (ViewPromoPagerBinding)bind(component, view, R.layout.view_promo_pager);
  }
}
