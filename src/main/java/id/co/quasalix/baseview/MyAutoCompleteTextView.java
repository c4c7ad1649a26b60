package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;

/**
 * MyEditTextView whose field suggests earlier entries (an AutoCompleteTextView), as the phone
 * number fields of the digital product forms use it.
 */
public class MyAutoCompleteTextView extends MyEditTextView {

    public MyAutoCompleteTextView(Context context) {
        super(context);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_my_auto_complete_text_view;
    }
}
