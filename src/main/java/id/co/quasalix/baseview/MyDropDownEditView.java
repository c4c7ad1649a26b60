/*
 * Combo-style field that reuses the date field's layout but leaves its behaviour to the caller: a
 * click on the arrow runs whatever listener setListener supplies. While data loads, showProgress
 * swaps the arrow for the inner field's spinner, and hideProgress swaps them back.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import id.co.quasalix.R;

public class MyDropDownEditView extends FrameLayout {

    private MyEditTextView myEditTextView;
    private View flArrow;

    public MyDropDownEditView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyDropDownEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyDropDownEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyDropDownEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_combo_pop_up_ex, this);
        if (isInEditMode()) {
            return;
        }

        myEditTextView = view.findViewById(R.id.myEditTextView);
        myEditTextView.setShowClearButton(false);
        // The arrow is the only view wired for clicks; taps on the text box itself reach no
        // listener set here.
        flArrow = view.findViewById(R.id.flArrow);
    }

    public void setHint(String hint) {
        myEditTextView.setHint(hint);
    }

    public void setError(String error) {
        myEditTextView.setError(error);
    }

    public EditText getEditText() {
        return myEditTextView.getEditText();
    }

    public void setListener(OnClickListener onClickListener) {
        flArrow.setOnClickListener(onClickListener);
    }

    public void showProgress() {
        flArrow.setVisibility(GONE);
        myEditTextView.setProgressBar(VISIBLE);
    }

    public void hideProgress() {
        flArrow.setVisibility(VISIBLE);
        // The clear button was turned off in init, so hiding the spinner here does not reveal it.
        myEditTextView.setProgressBar(GONE);
    }
}
