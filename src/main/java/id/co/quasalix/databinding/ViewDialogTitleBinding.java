/*
 * Defines the shape of a dialog title bar binding: two public view references, nine bindable
 * values with their getters, and static inflate and bind factories. Values live in protected
 * @Bindable fields and are read through plain getters. Writes go through abstract setters, so the
 * subclass decides how a change marks the binding dirty and reaches the views. The factories
 * resolve to ViewDataBinding.inflateInternal or bind with the view_dialog_title layout. They
 * substitute DataBindingUtil's default component when the caller gives none.
 */
package id.co.quasalix.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;

public abstract class ViewDialogTitleBinding extends ViewDataBinding {
  /**
   * The close button container; the subclass attaches the close click listener to it.
   */
  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Drawable mCloseDrawable;

  @Bindable
  protected Drawable mBackDrawable;

  /**
   * The subclass forwards close and back clicks to this object; while it is null those clicks have
   * no effect.
   */
  @Bindable
  protected PresenterDialog mPresenter;

  @Bindable
  protected String mTitle;

  /**
   * Stored as a raw colour int; the subclass turns it into the title bar's background drawable.
   */
  @Bindable
  protected int mBarColor;

  /**
   * The subclass shows the subtitle view only when this string is non-null and non-empty.
   */
  @Bindable
  protected String mSubTitle;

  @Bindable
  protected int mSubTitleColor;

  @Bindable
  protected int mTitleColor;

  /**
   * Decides whether the back button area is VISIBLE or GONE in the subclass.
   */
  @Bindable
  protected boolean mCanBack;

  /**
   * Keeps the two views the subclass located; all bindable fields keep their default values until
   * a setter runs.
   */
  protected ViewDialogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout llClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClose = llClose;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public PresenterDialog getPresenter() {
    return mPresenter;
  }

  public int getBarColor() {
    return mBarColor;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public boolean getCanBack() {
    return mCanBack;
  }

  /**
   * Setters are abstract so the subclass can store the value, record a dirty bit and request a
   * rebind in one call.
   */
  public abstract void setCloseDrawable(@Nullable Drawable CloseDrawable);

  public abstract void setBackDrawable(@Nullable Drawable BackDrawable);

  public abstract void setSubTitle(@Nullable String SubTitle);

  public abstract void setPresenter(@Nullable PresenterDialog Presenter);

  public abstract void setTitle(@Nullable String Title);

  /**
   * The int and boolean setters take primitives, so a value routed in as a boxed null cannot reach
   * them without unboxing first.
   */
  public abstract void setBarColor(@Nullable int BarColor);

  public abstract void setSubTitleColor(@Nullable int SubTitleColor);

  public abstract void setTitleColor(@Nullable int TitleColor);

  public abstract void setCanBack(@Nullable boolean CanBack);

  public int getSubTitleColor() {
    return mSubTitleColor;
  }

  public int getTitleColor() {
    return mTitleColor;
  }

  @Nullable
  public Drawable getCloseDrawable() {
    return mCloseDrawable;
  }

  @Nullable
  public Drawable getBackDrawable() {
    return mBackDrawable;
  }

  /**
   * Uses the default component so callers need not supply one.
   */
  @NonNull
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated title bar is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewDialogTitleBinding>inflateInternal(inflater, R.layout.view_dialog_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<ViewDialogTitleBinding>inflateInternal(inflater, R.layout.view_dialog_title, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating; the view_dialog_title layout id picks the
   * binding to build, and the result is cast to this type.
   */
  public static ViewDialogTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDialogTitleBinding)bind(component, view, R.layout.view_dialog_title);
  }
}
