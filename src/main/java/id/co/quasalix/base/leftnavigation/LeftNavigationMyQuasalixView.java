/*
 * Builds the drawer's member-page row in init as a LeftNavigationMenuItemView with a fixed title,
 * icon and click listener. reload() then refreshes its count from AppData's cached MemberInfo
 * whenever the owner asks. A tap opens MyQuasalixActivity and logs an analytics click.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.myelevenia.MyQuasalixActivity;

/**
 * "My Quasalix" row of the drawer. It opens the member page (a guest is sent to login first) and,
 * for a member, shows the number of vouchers held.
 */
public class LeftNavigationMyQuasalixView extends FrameLayout implements View.OnClickListener {

    /**
     * Stays null in edit mode, because init returns before looking it up.
     */
    private LeftNavigationMenuItemView tvMyQuasalix;

    public LeftNavigationMyQuasalixView(Context context) {
        super(context);
        init();
    }

    public LeftNavigationMyQuasalixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftNavigationMyQuasalixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_left_navigation_my_quasalix, this);
        // In the layout editor the row keeps only its inflated layout, without title, icon or
        // listener.
        if (isInEditMode()) return;
        tvMyQuasalix = view.findViewById(R.id.tvMyQuasalix);
        tvMyQuasalix.setTitle(R.string.my_quasalix);
        tvMyQuasalix.setIcon(R.drawable.my_quasalix_grey);
        tvMyQuasalix.setOnClickListener(this);
    }

    /**
     * Reads the cached member each call, so the count reflects AppData at the time reload runs.
     */
    public void reload() {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged() && memberInfo.memberInfo != null) {
            // The voucher value is cast to int before it is shown.
            tvMyQuasalix.setCount((int) memberInfo.memberInfo.voucher);
        } else {
            // A guest, or a member whose details are not loaded, gets the count container hidden
            // instead.
            tvMyQuasalix.getContView().setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap takes this same path; the tapped view is not consulted.
        MyQuasalixActivity.open(getContext());
        HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(LeftNavigationContentView.GA_CLICK_ACTION_NAME, "My Quasalix");
    }
}
