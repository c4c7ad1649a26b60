/*
 * Sets the text view's alpha to PRESSED_ALPHA while it is pressed and back to fully opaque on
 * release.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that dims while it is pressed, as feedback for a tap.
 */
public class TextViewOpacityPressed extends AppCompatTextView {

    /**
     * Package-private so that LinearLayoutOpacityPressed dims to the same half opacity.
     */
    static final float PRESSED_ALPHA = 0.5f;

    public TextViewOpacityPressed(Context context) {
        super(context);
    }

    public TextViewOpacityPressed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewOpacityPressed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
