/*
 * Gives typed access to the province dialog's progress view and list. It declares nine bindable
 * header properties: title and subtitle text with their colors, bar color, back and close
 * drawables, a back-bar switch and a presenter. Each property has an abstract setter for a
 * concrete subclass and a getter that returns the stored field. All inflate and bind overloads end
 * in R.layout.dialog_province.
 */
package id.co.quasalix.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class DialogProvinceBinding extends ViewDataBinding {
  @NonNull
  public final HCustomProgressbar hcpView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected Drawable mBackDrawable;

  /**
   * Color ints start at 0 and the boolean at false until their setters run, so the getters report
   * those defaults on a fresh binding.
   */
  @Bindable
  protected int mBarColor;

  @Bindable
  protected Drawable mCloseDrawable;

  @Bindable
  protected PresenterDialog mPresenter;

  @Bindable
  protected boolean mShowBackBar;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected int mSubTitleColor;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mTitleColor;

  /**
   * Only two views are passed in; the header values are not views and arrive later through the
   * setters.
   */
  protected DialogProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCustomProgressbar hcpView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcpView = hcpView;
    this.recyclerView = recyclerView;
  }

  /**
   * The setters are abstract, so the subclass decides how a new value reaches the views.
   */
  public abstract void setBackDrawable(@Nullable Drawable backDrawable);

  public abstract void setBarColor(int barColor);

  public abstract void setCloseDrawable(@Nullable Drawable closeDrawable);

  public abstract void setPresenter(@Nullable PresenterDialog presenter);

  public abstract void setShowBackBar(boolean showBackBar);

  public abstract void setSubTitle(@Nullable String subTitle);

  public abstract void setSubTitleColor(int subTitleColor);

  public abstract void setTitle(@Nullable String title);

  public abstract void setTitleColor(int titleColor);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  /**
   * Named getShowBackBar rather than isShowBackBar; callers reading the boolean property must use
   * this name.
   */
  public boolean getShowBackBar() {
    return mShowBackBar;
  }

  @Nullable
  public PresenterDialog getPresenter() {
    return mPresenter;
  }

  public int getBarColor() {
    return mBarColor;
  }

  @Nullable
  public Drawable getCloseDrawable() {
    return mCloseDrawable;
  }

  @Nullable
  public Drawable getBackDrawable() {
    return mBackDrawable;
  }

  public int getTitleColor() {
    return mTitleColor;
  }

  public int getSubTitleColor() {
    return mSubTitleColor;
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProvinceBinding>inflateInternal(inflater, R.layout.dialog_province, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<DialogProvinceBinding>inflateInternal(inflater, R.layout.dialog_province, null, false, component);
  }

  public static DialogProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProvinceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (DialogProvinceBinding)bind(component, view, R.layout.dialog_province);
  }
}
