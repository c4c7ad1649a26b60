/*
 * Exposes the two FAQ item views of R.layout.fragment_mokado_about and builds the binding either
 * by inflating that layout or by attaching to an existing root. Default-component overloads
 * forward to deprecated ones that pass the layout id to ViewDataBinding, whose concrete subclass
 * finds the two views and hands them to the constructor.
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
 * Binding for R.layout.fragment_mokado_about: two FAQ items.
 */
public abstract class FragmentMokadoAboutBinding extends ViewDataBinding {
  @NonNull
  public final MokadoFaqTextItem faqItemOne;

  @NonNull
  public final MokadoFaqTextItem faqItemTwo;

  /**
   * faqItemOne and faqItemTwo are the views the subclass found by id; they are stored once and
   * never reassigned.
   */
  protected FragmentMokadoAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MokadoFaqTextItem faqItemOne, MokadoFaqTextItem faqItemTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqItemOne = faqItemOne;
    this.faqItemTwo = faqItemTwo;
  }

  @NonNull
  public static FragmentMokadoAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMokadoAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library constructs; the tree joins root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentMokadoAboutBinding>inflateInternal(inflater, R.layout.fragment_mokado_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMokadoAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMokadoAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout_ attributes go unresolved until the
    // caller attaches the view.
    return ViewDataBinding.<FragmentMokadoAboutBinding>inflateInternal(inflater, R.layout.fragment_mokado_about, null, false, component);
  }

  public static FragmentMokadoAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMokadoAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMokadoAboutBinding)bind(component, view, R.layout.fragment_mokado_about);
  }
}
