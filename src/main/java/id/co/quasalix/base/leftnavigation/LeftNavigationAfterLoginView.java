/*
 * Inflates the member header layout into itself and wires the login-info row's tap; reload then
 * copies the name and email from the member info cached in AppData.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.myelevenia.MyQuasalixActivity;

/**
 * Drawer header for a logged-in member, showing name and email. Tapping it opens My Quasalix and
 * logs a GA click.
 */
public class LeftNavigationAfterLoginView extends FrameLayout {

    private TextView tvName, tvEmail;

    public LeftNavigationAfterLoginView (Context context) {
        super (context);
        init ();
    }

    public LeftNavigationAfterLoginView (Context context, AttributeSet attrs) {
        super (context, attrs);
        init ();
    }

    public LeftNavigationAfterLoginView (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        init ();
    }

    public LeftNavigationAfterLoginView (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super (context, attrs, defStyleAttr, defStyleRes);
        init ();
    }

    private void init () {
        final View view = inflate (getContext (), R.layout.view_left_navigation_after_login, this);
        // In the layout editor the lookups and click wiring are skipped, so tvName and tvEmail
        // stay null there.
        if (isInEditMode ())
            return;
        tvName = view.findViewById (R.id.tvName);
        tvEmail = view.findViewById (R.id.tvEmail);

        view.findViewById (R.id.llLoginInfo).setOnClickListener (v -> {
            MyQuasalixActivity.open (getContext ());
            HGoogleAnalyticWrapperSingleton.getInstance (getContext ()).sendClickEvent (LeftNavigationContentView.GA_CLICK_ACTION_NAME, "My Quasalix");
        });
    }

    /**
     * Reads the cached member info on every call, so it needs a stored MemberInfo whose inner
     * memberInfo is set and a view built outside edit mode.
     */
    public void reload () {
        MemberInfo memberInfo = AppData.getInstance (getContext ()).getMemberInfo ();
        tvName.setText (memberInfo.memberInfo.name);
        tvEmail.setText (memberInfo.memberInfo.email);
    }
}
