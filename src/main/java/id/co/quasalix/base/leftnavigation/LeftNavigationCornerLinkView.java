/*
 * Adds a fixed block of four left-menu rows (redeem voucher, change address, customer support and
 * settings) and sends each tap to its screen. init inflates the layout and gives each row its
 * title, icon and this view as the click listener. onClick then branches on the tapped row's id.
 * The voucher and support rows read their URLs from the cached preload data at click time, so they
 * use whatever links are cached when the user taps. Every branch also logs a click event under the
 * "Click_LeftMenu" category.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.myelevenia.manageaccount.PasswordVerificationActivity;
import id.co.quasalix.setting.SettingActivity;
import id.co.quasalix.webview.WebViewActivity;

public class LeftNavigationCornerLinkView extends FrameLayout implements View.OnClickListener {

    public LeftNavigationCornerLinkView(Context context) {
        super(context);
        init();
    }

    public LeftNavigationCornerLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftNavigationCornerLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LeftNavigationCornerLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout is inflated even in edit mode so a layout preview still shows the rows; the
        // early return below skips only the view lookups and listener setup.
        View view = inflate(getContext(), R.layout.view_left_navigation_corner_link, this);
        if (isInEditMode()) return;
        LeftNavigationMenuItemView tvRedeemVoucher = view.findViewById(R.id.tvRedeemVoucher);
        tvRedeemVoucher.setOnClickListener(this);
        tvRedeemVoucher.setTitle(R.string.redeem_voucher);
        tvRedeemVoucher.setIcon(R.drawable.redeem_grey);

        LeftNavigationMenuItemView tvChangeAddress = view.findViewById(R.id.tvChangeAddress);
        tvChangeAddress.setOnClickListener(this);
        tvChangeAddress.setTitle(R.string.change_address);
        tvChangeAddress.setIcon(R.drawable.icon_change_address);

        LeftNavigationMenuItemView tvCustomerSupport = view.findViewById(R.id.tvCustomerSupport);
        tvCustomerSupport.setOnClickListener(this);
        tvCustomerSupport.setTitle(R.string.customer_support);
        tvCustomerSupport.setIcon(R.drawable.cs_grey);

        LeftNavigationMenuItemView tvSetting = view.findViewById(R.id.tvSetting);
        tvSetting.setOnClickListener(this);
        tvSetting.setTitle(R.string.action_settings);
        tvSetting.setIcon(R.drawable.settings_grey);
    }

    @Override
    public void onClick(View v) {
        // The preload is fetched on every click rather than kept in a field, so a refreshed cache
        // is picked up without rebuilding the view.
        Preload preload = AppData.getInstance(getContext()).getPreload();
        switch (v.getId()) {
            case R.id.tvRedeemVoucher:
                // The URL defaults to an empty string and is replaced only when every link in the
                // preload chain is present, so a missing preload never throws here.
                String redeemVoucher = "";
                if (preload != null && preload.link != null && preload.link.redeem != null)
                    redeemVoucher = preload.link.redeem;
                WebViewActivity.open(getContext(), redeemVoucher, "Redeem Voucher");
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "Redeem Voucher");
                break;

            case R.id.tvChangeAddress:
                // Changing the address goes through the password check screen rather than straight
                // to an address form.
                PasswordVerificationActivity.open(getContext());
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "Atur Alamat Pengiriman");
                break;

            case R.id.tvCustomerSupport:
                // Follows the same null-guarded fallback as the voucher branch, but reads the
                // customer support link.
                String customerSupport = "";
                if (preload != null && preload.link != null && preload.link.cs != null)
                    customerSupport = preload.link.cs;
                WebViewActivity.open(getContext(), customerSupport, "Customer Support");
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "Customer Support");
                break;

            case R.id.tvSetting:
                SettingActivity.open(getContext());
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "Pengaturan");
                break;
        }
    }
}
