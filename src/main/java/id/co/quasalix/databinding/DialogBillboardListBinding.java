/*
 * Holds the views and bindable variables of dialog_billboard_list. Static factories pass the
 * layout id to ViewDataBinding, which creates the implementation, and the constructor sets the
 * three view fields once. The presenter, title and bar colour live in @Bindable fields whose
 * setters are abstract, so the implementation can mark each one dirty and schedule a rebind.
 * Getters return the last stored value: null for the presenter and title, and 0 for the colour
 * until it is set.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;

public abstract class DialogBillboardListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dlgcategory;

  @NonNull
  public final FrameLayout layoutPopupBody;

  @NonNull
  public final LinearLayout layoutPromo;

  /**
   * Read through getPresenter. Writes must go through setPresenter so that the change flag is
   * raised and a rebind is requested.
   */
  @Bindable
  protected PresenterDialog mPresenter;

  @Bindable
  protected String mTitle;

  /**
   * A plain int, so 0 stands for unset and cannot be told apart from a colour value of 0.
   */
  @Bindable
  protected int mBarColor;

  protected DialogBillboardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dlgcategory, FrameLayout layoutPopupBody, LinearLayout layoutPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlgcategory = dlgcategory;
    this.layoutPopupBody = layoutPopupBody;
    this.layoutPromo = layoutPromo;
  }

  /**
   * The implementation stores the value and schedules a rebind that passes it on to the layout's
   * TitleDialog.
   */
  public abstract void setPresenter(@Nullable PresenterDialog Presenter);

  @Nullable
  public PresenterDialog getPresenter() {
    return mPresenter;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Same path as setPresenter and setTitle, but it carries a primitive, so null cannot be passed.
   */
  public abstract void setBarColor(int BarColor);

  public int getBarColor() {
    return mBarColor;
  }

  @NonNull
  public static DialogBillboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBillboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.dialog_billboard_list.
    return ViewDataBinding.<DialogBillboardListBinding>inflateInternal(inflater, R.layout.dialog_billboard_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBillboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBillboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBillboardListBinding>inflateInternal(inflater, R.layout.dialog_billboard_list, null, false, component);
  }

  public static DialogBillboardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBillboardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBillboardListBinding)bind(component, view, R.layout.dialog_billboard_list);
  }
}
