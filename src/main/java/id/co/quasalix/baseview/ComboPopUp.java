/*
 * Wraps the data-bound view_combo_pop_up layout in a FrameLayout. It forwards the loading flag and
 * the text to the binding, and keeps its own copy of the text for getText.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import id.co.quasalix.R;
import id.co.quasalix.databinding.ViewComboPopUpBinding;
import id.co.quasalix.util.ConvertUtil;

public class ComboPopUp extends FrameLayout {
    private ViewComboPopUpBinding viewDataBinding;
    private String text;
    public ComboPopUp(@NonNull Context context) {
        super(context);
        init();
    }

    public ComboPopUp(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComboPopUp(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ComboPopUp(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Every constructor calls this method, so the binding exists before any setter runs. With
        // attachToRoot set to true, the inflated layout becomes a child of this frame.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_combo_pop_up, this, true);
    }

    public void setLoading(boolean val){
        viewDataBinding.setLoading(val);
    }

    public void setText(String text) {
        this.text = text;
        viewDataBinding.setText(text);
    }

    public String getText() {
        // Reads the stored copy of the text rather than the view, and passes it through
        // ConvertUtil.toString.
        return ConvertUtil.toString(text);
    }
}
