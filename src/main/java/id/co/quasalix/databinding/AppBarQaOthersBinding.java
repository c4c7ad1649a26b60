/*
 * Holds references to the seven views with ids in the app_bar_qa_others layout and offers the
 * usual ways to obtain them. The inflate overloads create the tree from that layout resource. The
 * bind overloads adopt a tree that is already inflated. Calls that leave out the component fill in
 * DataBindingUtil's default and forward to the four-argument or two-argument form, which hands the
 * layout id to ViewDataBinding.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

@SuppressWarnings("unchecked")
public abstract class AppBarQaOthersBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GNBView gnbView;

  /**
   * Typed as a CardView, whatever its prefix suggests.
   */
  @NonNull
  public final CardView llNewQuestion;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Stores each supplied view in its field. _localFieldCount is forwarded untouched to the base
   * class, which keeps it for observed-field tracking.
   */
  protected AppBarQaOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GNBView gnbView, CardView llNewQuestion, RelativeLayout rlToolbar,
      Toolbar toolbar, FrameLayout viewBody, WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gnbView = gnbView;
    this.llNewQuestion = llNewQuestion;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  @NonNull
  public static AppBarQaOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarQaOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the new tree becomes a child of root or only
    // borrows its layout parameters.
    return ViewDataBinding.<AppBarQaOthersBinding>inflateInternal(inflater, R.layout.app_bar_qa_others, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarQaOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarQaOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so its own root layout parameters from any container
    // are not applied.
    return ViewDataBinding.<AppBarQaOthersBinding>inflateInternal(inflater, R.layout.app_bar_qa_others, null, false, component);
  }

  public static AppBarQaOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppBarQaOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // Yields this type only if view was inflated from app_bar_qa_others. Any other layout makes
    // the cast or the lookup fail.
    return (AppBarQaOthersBinding)bind(component, view, R.layout.app_bar_qa_others);
  }
}
