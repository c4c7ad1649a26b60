/*
 * Holder for the second feature walkthrough page. It has the same six fields as the first feature
 * page: ivCup, ivPhone and orange, plus three welcome TextViews. Here they are tied to
 * fragment_walkthrough_feature2. Inflation and binding go through static overloads. Those without
 * a component argument use the default component before delegating to ViewDataBinding. The
 * protected constructor copies the received views into the final fields.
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

public abstract class FragmentWalkthroughFeature2Binding extends ViewDataBinding {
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
   * Arguments are matched by position only. A caller that reorders same-typed views, such as the
   * three TextViews, compiles but binds the wrong widget to a field.
   */
  protected FragmentWalkthroughFeature2Binding(Object _bindingComponent, View _root,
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
   * Passing attachToRoot true adds the inflated tree to root immediately; passing false leaves
   * attachment to the caller.
   */
  @NonNull
  public static FragmentWalkthroughFeature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkthroughFeature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkthroughFeature2Binding>inflateInternal(inflater, R.layout.fragment_walkthrough_feature2, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the layout's root parameters are not resolved against any container
   * here.
   */
  @NonNull
  public static FragmentWalkthroughFeature2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkthroughFeature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalkthroughFeature2Binding>inflateInternal(inflater, R.layout.fragment_walkthrough_feature2, null, false, component);
  }

  /**
   * view is expected to be the root of fragment_walkthrough_feature2, the only layout id used in
   * this class.
   */
  public static FragmentWalkthroughFeature2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkthroughFeature2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWalkthroughFeature2Binding)bind(component, view, R.layout.fragment_walkthrough_feature2);
  }
}
