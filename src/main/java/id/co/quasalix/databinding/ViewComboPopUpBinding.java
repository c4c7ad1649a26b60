/*
 * Declares the combo pop-up binding: one LinearLayout field plus two bindable values, a loading
 * flag and a text string. The getters return the stored fields. The abstract setters are left to
 * the subclass, which also marks bindings dirty and rebinds. The inflate and bind overloads pass
 * the view_combo_pop_up layout id and, when none is given, the default DataBindingComponent to
 * ViewDataBinding.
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

public abstract class ViewComboPopUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Starts false, so the subclass's first pass shows the text view and hides the progress view.
   */
  @Bindable
  protected boolean mLoading;

  /**
   * Null until setText is called; the subclass passes whatever is stored, null included, to the
   * text view.
   */
  @Bindable
  protected String mText;

  protected ViewComboPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ViewComboPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComboPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComboPopUpBinding>inflateInternal(inflater, R.layout.view_combo_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComboPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComboPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller must add the root to a container.
    return ViewDataBinding.<ViewComboPopUpBinding>inflateInternal(inflater, R.layout.view_combo_pop_up, null, false, component);
  }

  public static ViewComboPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComboPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_combo_pop_up.
    return (ViewComboPopUpBinding)bind(component, view, R.layout.view_combo_pop_up);
  }
}
