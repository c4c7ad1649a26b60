/*
 * Declares the badge-icon layout binding: three view fields (icon image, count frame, count text)
 * plus a bindable drawable held in mIcon. Every static inflate and bind overload passes the
 * view_badge_icon layout id to ViewDataBinding.inflateInternal or bind. When no component is
 * given, the default DataBindingComponent is used. The subclass supplies setIcon and the view
 * lookup that fills the fields.
 */
package id.co.quasalix.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public abstract class ViewBadgeIconBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCount;

  /**
   * Written only through the subclass setIcon, so getIcon returns null until the first call.
   */
  @Bindable
  protected Drawable mIcon;

  protected ViewBadgeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCount, ImageView imageView, TextView tvCount) {
    // The views arrive already cast by the subclass and stay fixed in final fields for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flCount = flCount;
    this.imageView = imageView;
    this.tvCount = tvCount;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is also added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBadgeIconBinding>inflateInternal(inflater, R.layout.view_badge_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<ViewBadgeIconBinding>inflateInternal(inflater, R.layout.view_badge_icon, null, false, component);
  }

  public static ViewBadgeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBadgeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_badge_icon.
    return (ViewBadgeIconBinding)bind(component, view, R.layout.view_badge_icon);
  }
}
