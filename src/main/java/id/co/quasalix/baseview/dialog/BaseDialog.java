package id.co.quasalix.baseview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's dialogs. On creation it shows getLayout() (through its binding when the layout
 * has one, which viewDataBinding then holds) and calls init(), so values a caller sets before
 * show() can be applied there.
 */
public abstract class BaseDialog extends Dialog {

    protected ViewDataBinding viewDataBinding;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected abstract int getLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayout(), null, false);
        View view = viewDataBinding != null ? viewDataBinding.getRoot() : getLayoutInflater().inflate(getLayout(), null);
        setContentView(view);
        init();
    }
}
