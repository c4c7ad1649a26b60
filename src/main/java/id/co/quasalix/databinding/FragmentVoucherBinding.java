/*
 * Exposes the four id-mapped views of the voucher layout and static factories that inflate or bind
 * R.layout.fragment_voucher through ViewDataBinding. Overloads without a component pass
 * DataBindingUtil's default one, and each pair of overloads ends in the same library call.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.view.custom.HCustomProgressbar;

public abstract class FragmentVoucherBinding extends ViewDataBinding {
  @NonNull
  public final MyRefreshView myRefreshView;

  @NonNull
  public final TextView nextPageProgressBar;

  @NonNull
  public final HCustomProgressbar voucherHcpView;

  @NonNull
  public final RecyclerView voucherRecyclerView;

  /**
   * The subclass supplies views already cast, in field-name order. Each field is assigned once
   * here.
   */
  protected FragmentVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRefreshView myRefreshView, TextView nextPageProgressBar, HCustomProgressbar voucherHcpView,
      RecyclerView voucherRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRefreshView = myRefreshView;
    this.nextPageProgressBar = nextPageProgressBar;
    this.voucherHcpView = voucherHcpView;
    this.voucherRecyclerView = voucherRecyclerView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater's rules apply: true adds the tree to root, while false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherBinding>inflateInternal(inflater, R.layout.fragment_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the tree detached, with no parent container.
    return ViewDataBinding.<FragmentVoucherBinding>inflateInternal(inflater, R.layout.fragment_voucher, null, false, component);
  }

  public static FragmentVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_voucher.
    return (FragmentVoucherBinding)bind(component, view, R.layout.fragment_voucher);
  }
}
