/*
 * Inflates the guest drawer header into itself and routes taps on its two buttons. Login opens
 * LoginActivity and registration opens RegistrationActivity with null. Each tap then sends an
 * analytics click event under the drawer's shared action name.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.registration.RegistrationActivity;

/**
 * Drawer header for a guest: a login and a registration button.
 */
public class LeftNavigationBeforeLoginView extends FrameLayout implements View.OnClickListener {

    public LeftNavigationBeforeLoginView(Context context) {
        super(context);
        init();
    }

    public LeftNavigationBeforeLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftNavigationBeforeLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_left_navigation_before_login, this);
        // In the layout editor only the inflated layout is shown, and no listeners are attached
        // there.
        if (isInEditMode()) return;
        view.findViewById(R.id.tvLogin).setOnClickListener(this);
        view.findViewById(R.id.tvRegistration).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views with any other id do nothing, so only the two buttons wired in init react.
        if (v.getId() == R.id.tvLogin) {
            LoginActivity.open(getContext());
            // The event is sent after the activity is asked to open, with "Login" as its label;
            // the registration tap uses "Daftar".
            HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(LeftNavigationContentView.GA_CLICK_ACTION_NAME, "Login");
        } else if (v.getId() == R.id.tvRegistration) {
            RegistrationActivity.open(getContext(), null);
            HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(LeftNavigationContentView.GA_CLICK_ACTION_NAME, "Daftar");
        }
    }
}
