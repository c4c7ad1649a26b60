/*
 * Holder for the final walkthrough page. Beside the welcome images and texts, it exposes the
 * shopping, login and register buttons as TextViewOpacityPressed fields and llLogin as a
 * LinearLayout. All ten fields are final and set once by the protected constructor from the views
 * a subclass passes in order. The static inflate and bind overloads use
 * fragment_walkthrough_shopping and, when no component is given, the default one. They delegate
 * the work to ViewDataBinding.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.TextViewOpacityPressed;

public abstract class FragmentWalkthroughShoppingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final ImageView orange;

  @NonNull
  public final TextViewOpacityPressed tvLogin;

  @NonNull
  public final TextViewOpacityPressed tvRegister;

  @NonNull
  public final TextViewOpacityPressed tvShoppingNow;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcome1;

  @NonNull
  public final TextView tvWelcome2;

  /**
   * This order matches the positional casts in FragmentWalkthroughShoppingBindingImpl: ivCup is
   * slot 6, ivPhone 5, llLogin 8, orange 4, tvLogin 9, tvRegister 10, tvShoppingNow 7 and the
   * three welcome texts 1 to 3. Changing one side without the other mislabels buttons.
   */
  protected FragmentWalkthroughShoppingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCup, ImageView ivPhone, LinearLayout llLogin,
      ImageView orange, TextViewOpacityPressed tvLogin, TextViewOpacityPressed tvRegister,
      TextViewOpacityPressed tvShoppingNow, TextView tvWelcome, TextView tvWelcome1,
      TextView tvWelcome2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCup = ivCup;
    this.ivPhone = ivPhone;
    this.llLogin = llLogin;
    this.orange = orange;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvShoppingNow = tvShoppingNow;
    this.tvWelcome = tvWelcome;
    this.tvWelcome1 = tvWelcome1;
    this.tvWelcome2 = tvWelcome2;
  }

  /**
   * With attachToRoot true the tree joins root at once; otherwise root, which may be null, only
   * shapes layout parameters.
   */
  @NonNull
  public static FragmentWalkthroughShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkthroughShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkthroughShoppingBinding>inflateInternal(inflater, R.layout.fragment_walkthrough_shopping, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null root, so the caller adds the view to its container.
   */
  @NonNull
  public static FragmentWalkthroughShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkthroughShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkthroughShoppingBinding>inflateInternal(inflater, R.layout.fragment_walkthrough_shopping, null, false, component);
  }

  /**
   * Wraps an existing view that must come from fragment_walkthrough_shopping; no new views are
   * created.
   */
  public static FragmentWalkthroughShoppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkthroughShoppingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWalkthroughShoppingBinding)bind(component, view, R.layout.fragment_walkthrough_shopping);
  }
}
