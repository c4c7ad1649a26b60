/*
 * After inflation, each MyRadioButtonView child gets a listener that checks it through
 * setChecked(true, index). setChecked and getChecked walk all children and skip any view that is
 * not a MyRadioButtonView.
 */
package id.co.quasalix.baseview.myradiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of MyRadioButtonView choices given in the layout, of which at most one is checked.
 * getChecked() gives the index of the checked one, -1 when none is.
 */
public class MyGroupRadioButtonView extends LinearLayout {

    public MyGroupRadioButtonView(Context context) {
        super(context);
    }

    public MyGroupRadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGroupRadioButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MyRadioButtonView) {
                // Copies the loop variable, which the lambda cannot capture because it changes.
                final int index = i;
                ((MyRadioButtonView) child).setListener(v -> setChecked(true, index));
            }
        }
    }

    /**
     * Checking a choice unchecks the others.
     */
    public void setChecked(boolean checked, int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof MyRadioButtonView)) continue;
            if (i == index) ((MyRadioButtonView) child).setChecked(checked);
            else if (checked) ((MyRadioButtonView) child).setChecked(false);
        }
    }

    public int getChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Indexes count every child. With a label at 0 and choices at 1 and 2, checking the
            // second choice gives 2.
            if (child instanceof MyRadioButtonView && ((MyRadioButtonView) child).isChecked()) return i;
        }
        return -1;
    }
}
