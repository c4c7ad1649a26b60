/*
 * Holds typed references to the view_toolbar_pdp_collapsing layout: a product detail image pager
 * and an image view named ivWishListAnim. No binding variables are declared, so callers inflate or
 * bind the layout and then work with the two views directly. The inflate and bind overloads
 * without a component argument use DataBindingUtil's default component. The deprecated ones pass
 * the given component with the layout id.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.pdp.imagepager.ProductDetailPageImagePager;

public abstract class ViewToolbarPdpCollapsingBinding extends ViewDataBinding {
  @NonNull
  public final ProductDetailPageImagePager imagePager;

  @NonNull
  public final ImageView ivWishListAnim;

  /**
   * The views are stored in argument order; the implementing class passes slot 1 as imagePager and
   * slot 2 as ivWishListAnim.
   */
  protected ViewToolbarPdpCollapsingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductDetailPageImagePager imagePager, ImageView ivWishListAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePager = imagePager;
    this.ivWishListAnim = ivWishListAnim;
  }

  @NonNull
  public static ViewToolbarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads use the fixed view_toolbar_pdp_collapsing layout id, so the library returns
    // the matching binding for it.
    return ViewDataBinding.<ViewToolbarPdpCollapsingBinding>inflateInternal(inflater, R.layout.view_toolbar_pdp_collapsing, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarPdpCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ViewToolbarPdpCollapsingBinding>inflateInternal(inflater, R.layout.view_toolbar_pdp_collapsing, null, false, component);
  }

  public static ViewToolbarPdpCollapsingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarPdpCollapsingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_toolbar_pdp_collapsing.
    return (ViewToolbarPdpCollapsingBinding)bind(component, view, R.layout.view_toolbar_pdp_collapsing);
  }
}
