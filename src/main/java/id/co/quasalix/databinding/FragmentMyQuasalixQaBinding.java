/*
 * Creates or attaches bindings for the fragment_my_quasalix_qa layout. Each overload without a
 * component looks up the default component in DataBindingUtil and forwards to a deprecated
 * overload that takes the component as an Object. Those overloads call inflateInternal or the base
 * bind with the fixed layout id and cast the result. The type adds no view fields, so callers
 * reach views only through the base class's root.
 */
package id.co.quasalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Typed entry point for fragment_my_quasalix_qa. Every factory casts the base-class result to this
 * type, so the layout id must stay the same in all of them.
 */
public abstract class FragmentMyQuasalixQaBinding extends ViewDataBinding {
    public static FragmentMyQuasalixQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyQuasalixQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentMyQuasalixQaBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_my_quasalix_qa, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyQuasalixQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyQuasalixQaBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attach set to false, the tree comes back detached, so the caller
        // must add the root to a container itself.
        return (FragmentMyQuasalixQaBinding) ViewDataBinding.inflateInternal(inflater, id.co.quasalix.R.layout.fragment_my_quasalix_qa, null, false, bindingComponent);
    }
    public static FragmentMyQuasalixQaBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyQuasalixQaBinding bind(View view, Object bindingComponent) {
        return (FragmentMyQuasalixQaBinding)bind(bindingComponent, view, id.co.quasalix.R.layout.fragment_my_quasalix_qa);
    }

    protected FragmentMyQuasalixQaBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
