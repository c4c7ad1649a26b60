package id.co.quasalix.login;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.base.activity.OverlayToolbarOpacity;

/**
 * Dimming over the login screen while a login runs (LoginFragment shows and hides it), so the
 * form takes no input meanwhile.
 */
public class LoginOverlayView extends OverlayToolbarOpacity {

    public LoginOverlayView(Context context) {
        super(context);
    }

    public LoginOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
