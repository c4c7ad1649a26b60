package id.co.quasalix.login;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Dims the login screen and swallows taps while a login runs. It starts hidden; LoginFragment
 * shows it for an automatic login and hides it when the answer comes.
 */
public class LoginOverlayView extends FrameLayout {

    public LoginOverlayView(Context context) {
        this(context, null);
    }

    public LoginOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0x80, 0xF0, 0xF0, 0xF0));
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
