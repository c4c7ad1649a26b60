/*
 * Overrides setPressed to lower the layout's alpha while it is pressed and restore full opacity on
 * release.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that dims while it is pressed, as feedback for a tap.
 */
public class LinearLayoutOpacityPressed extends LinearLayout {

    public LinearLayoutOpacityPressed(Context context) {
        super(context);
    }

    public LinearLayoutOpacityPressed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutOpacityPressed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Uses the constant of TextViewOpacityPressed, so both pressed views dim to the same 0.5.
        setAlpha(pressed ? TextViewOpacityPressed.PRESSED_ALPHA : 1f);
    }
}
