/*
 * Holder for the welcome walkthrough page: six final fields give direct access to the three images
 * and three text views of fragment_walkhtrough_welcome. Instances come from the static inflate and
 * bind methods. These pass the default binding component unless one is given and delegate
 * inflation and view lookup to ViewDataBinding. The protected constructor only stores the views it
 * receives, in order.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class FragmentWalkhtroughWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView orange;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcome1;

  @NonNull
  public final TextView tvWelcome2;

  /**
   * Parameter order is the contract with the subclass that creates this binding. Three parameters
   * share the type TextView, so a misordered call would still compile.
   */
  protected FragmentWalkhtroughWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCup, ImageView ivPhone, ImageView orange, TextView tvWelcome,
      TextView tvWelcome1, TextView tvWelcome2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCup = ivCup;
    this.ivPhone = ivPhone;
    this.orange = orange;
    this.tvWelcome = tvWelcome;
    this.tvWelcome1 = tvWelcome1;
    this.tvWelcome2 = tvWelcome2;
  }

  /**
   * attachToRoot decides whether the new view is added to root or root is only used for layout
   * parameters.
   */
  @NonNull
  public static FragmentWalkhtroughWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkhtroughWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkhtroughWelcomeBinding>inflateInternal(inflater, R.layout.fragment_walkhtrough_welcome, root, attachToRoot, component);
  }

  /**
   * No parent is involved, so the returned root must be added to a container by the caller.
   */
  @NonNull
  public static FragmentWalkhtroughWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkhtroughWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkhtroughWelcomeBinding>inflateInternal(inflater, R.layout.fragment_walkhtrough_welcome, null, false, component);
  }

  /**
   * view must be the root of fragment_walkhtrough_welcome because the layout id passed to the
   * library is fixed.
   */
  public static FragmentWalkhtroughWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkhtroughWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWalkhtroughWelcomeBinding)bind(component, view, R.layout.fragment_walkhtrough_welcome);
  }
}
