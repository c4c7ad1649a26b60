/*
 * Builds the header at the top of the left menu and shows either the logged-out or the logged-in
 * part, based on the cached member info. The three child views are looked up once in init. reload
 * must be called afterwards to set which header is visible, because init leaves the layout's own
 * visibility in place.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;

/**
 * Switches between the logged-out and logged-in headers. The MyQuasalix block is reloaded in both
 * states.
 */
public class LeftNavigationLoginInfoView extends FrameLayout {
    private LeftNavigationBeforeLoginView leftNavigationBeforeLoginView;
    private LeftNavigationAfterLoginView leftNavigationAfterLoginView;
    private LeftNavigationMyQuasalixView leftNavigationMyQuasalixView;

    public LeftNavigationLoginInfoView(Context context) {
        super(context);
        init();
    }

    public LeftNavigationLoginInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftNavigationLoginInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LeftNavigationLoginInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_left_navigation_login_info, this);
        if (isInEditMode()) return;

        leftNavigationBeforeLoginView = view.findViewById(R.id.leftNavigationBeforeLoginView);
        leftNavigationAfterLoginView = view.findViewById(R.id.leftNavigationAfterLoginView);
        leftNavigationMyQuasalixView = view.findViewById(R.id.leftNavigationMyQuasalixView);
    }

    /**
     * The MyQuasalix block is reloaded before the login check, and only the logged-in header gets
     * its own reload. It always returns true.
     */
    public boolean reload() {
        leftNavigationMyQuasalixView.reload();

        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        // A null member info counts as logged out, so the logged-out header is shown when nothing
        // is cached.
        boolean isLogged = memberInfo != null && memberInfo.isLogged();
        leftNavigationBeforeLoginView.setVisibility(isLogged ? GONE : VISIBLE);
        leftNavigationAfterLoginView.setVisibility(isLogged ? VISIBLE : GONE);

        // The hidden logged-in header is not reloaded when logged out, so it can keep data from an
        // earlier session until the next login.
        if (isLogged) {
            leftNavigationAfterLoginView.reload();
        }
        return true;
    }
}
