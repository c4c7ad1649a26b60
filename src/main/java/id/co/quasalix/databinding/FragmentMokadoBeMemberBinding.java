/*
 * Exposes the five FAQ item views of R.layout.fragment_mokado_be_member and offers inflate and
 * bind factories for it. Each overload lacking a component forwards with DataBindingUtil's default
 * one to a deprecated overload, which passes the layout id to ViewDataBinding; the concrete
 * subclass it creates locates the five views and passes them to the constructor.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.mokado.faq.MokadoFaqTextItem;

/**
 * Binding for R.layout.fragment_mokado_be_member: five FAQ items.
 */
public abstract class FragmentMokadoBeMemberBinding extends ViewDataBinding {
  @NonNull
  public final MokadoFaqTextItem faqItemFive;

  @NonNull
  public final MokadoFaqTextItem faqItemFour;

  @NonNull
  public final MokadoFaqTextItem faqItemOne;

  @NonNull
  public final MokadoFaqTextItem faqItemThree;

  @NonNull
  public final MokadoFaqTextItem faqItemTwo;

  /**
   * Parameters come in alphabetical order (Five, Four, One, Three, Two), so the subclass must pass
   * its slots in that order, not in the items' numeric order.
   */
  protected FragmentMokadoBeMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MokadoFaqTextItem faqItemFive, MokadoFaqTextItem faqItemFour,
      MokadoFaqTextItem faqItemOne, MokadoFaqTextItem faqItemThree, MokadoFaqTextItem faqItemTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqItemFive = faqItemFive;
    this.faqItemFour = faqItemFour;
    this.faqItemOne = faqItemOne;
    this.faqItemThree = faqItemThree;
    this.faqItemTwo = faqItemTwo;
  }

  @NonNull
  public static FragmentMokadoBeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMokadoBeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; otherwise root just provides
    // layout params.
    return ViewDataBinding.<FragmentMokadoBeMemberBinding>inflateInternal(inflater, R.layout.fragment_mokado_be_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMokadoBeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMokadoBeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, for callers that place the view themselves.
    return ViewDataBinding.<FragmentMokadoBeMemberBinding>inflateInternal(inflater, R.layout.fragment_mokado_be_member, null, false, component);
  }

  public static FragmentMokadoBeMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMokadoBeMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of a tree inflated from fragment_mokado_be_member; the result is cast
    // to this type.
    return (FragmentMokadoBeMemberBinding)bind(component, view, R.layout.fragment_mokado_be_member);
  }
}
