/*
 * Exposes the nine id-bearing views of the app_bar_reply_qna layout, including the reply input and
 * submit area, as final fields. Instances come only from the static inflate or bind methods, which
 * pass R.layout.app_bar_reply_qna to ViewDataBinding so the matching subclass is created. Methods
 * without a component argument use DataBindingUtil's default component. Which views exist, and
 * their types, are fixed by that layout.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

@SuppressWarnings("unchecked")
public abstract class AppBarReplyQnaBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * An EditText, so the reply's current text can be read from here.
   */
  @NonNull
  public final EditText etReply;

  @NonNull
  public final GNBView gnbView;

  /**
   * Both reply containers are plain LinearLayouts, so handlers and children are attached to them,
   * not text.
   */
  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBody;

  @NonNull
  public final WelcomeLoginView welcomeLoginView;

  /**
   * Assigns every view argument to its field. _localFieldCount goes to the base constructor as is.
   */
  protected AppBarReplyQnaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditText etReply, GNBView gnbView, LinearLayout llReply,
      LinearLayout llSubmit, RelativeLayout rlToolbar, Toolbar toolbar, FrameLayout viewBody,
      WelcomeLoginView welcomeLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etReply = etReply;
    this.gnbView = gnbView;
    this.llReply = llReply;
    this.llSubmit = llSubmit;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.viewBody = viewBody;
    this.welcomeLoginView = welcomeLoginView;
  }

  @NonNull
  public static AppBarReplyQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarReplyQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the reply layout. With attachToRoot true, the tree is added to root; otherwise root
    // only shapes its layout parameters.
    return ViewDataBinding.<AppBarReplyQnaBinding>inflateInternal(inflater, R.layout.app_bar_reply_qna, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarReplyQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarReplyQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return ViewDataBinding.<AppBarReplyQnaBinding>inflateInternal(inflater, R.layout.app_bar_reply_qna, null, false, component);
  }

  public static AppBarReplyQnaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppBarReplyQnaBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an already inflated reply layout. view must be that layout's root for
    // the cast to succeed.
    return (AppBarReplyQnaBinding)bind(component, view, R.layout.app_bar_reply_qna);
  }
}
