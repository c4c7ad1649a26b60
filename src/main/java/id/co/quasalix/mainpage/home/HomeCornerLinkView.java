/*
 * A set of shortcut links on the home page. The view inflates a layout, routes every link's click
 * to its own onClick, and there either starts a native screen or opens a WebViewActivity on a URL
 * from the cached preload data, sending an analytics click event for each link. getLayout, initExt
 * and getEventName are protected so a subclass can swap the layout, wire extra links and change
 * the analytics event name. Setup runs inside the constructors, so these overrides are called
 * before a subclass's own field initializers or constructor body have run.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.allservice.MoreServicesActivity;
import id.co.quasalix.brandlist.BrandListActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.isipulsa.PulseActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.mokado.MokadoActivity;
import id.co.quasalix.webview.WebViewActivity;

public class HomeCornerLinkView extends FrameLayout implements OnClickListener {

    /**
     * Root returned by inflate; because inflate is given this as parent, it is this view itself,
     * and subclasses use it to look up their own ids.
     */
    protected View view;

    public HomeCornerLinkView(Context context) {
        super(context);
        init();
    }

    public HomeCornerLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeCornerLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public HomeCornerLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * A subclass layout must still contain all nine ids registered in init, because a missing one
     * makes findViewById return null and the setOnClickListener call fails.
     */
    protected int getLayout() {
        return R.layout.view_home_corner_link;
    }

    /**
     * Runs last in init, after the nine shared links are wired, and only outside edit mode; the
     * base version adds the tvMoreServices link, so an override that skips super drops that link.
     */
    protected void initExt() {
        view.findViewById(R.id.tvMoreServices).setOnClickListener(this);
    }

    /**
     * Event name sent with every click event from onClick; the label identifies the link.
     */
    protected String getEventName() {
        return "Click_MainPage";
    }

    private void init() {
        view = inflate(getContext(), getLayout(), this);
        if (!isInEditMode()) {
            view.findViewById(R.id.tvPulse).setOnClickListener(this);
            view.findViewById(R.id.tvEMart).setOnClickListener(this);
            view.findViewById(R.id.tvMokado).setOnClickListener(this);
            view.findViewById(R.id.tvVShopping).setOnClickListener(this);
            view.findViewById(R.id.tvKreditPlus).setOnClickListener(this);
            view.findViewById(R.id.tvAirline).setOnClickListener(this);
            view.findViewById(R.id.tvKoreaAvenue).setOnClickListener(this);
            view.findViewById(R.id.tvBrandAvenue).setOnClickListener(this);
            view.findViewById(R.id.tvBrandAZ).setOnClickListener(this);
            initExt();
        }
    }

    @Override
    public void onClick(View v) {
        // Preload is read on every click rather than kept in a field, so URLs from newer preload
        // data apply without rebuilding the view; it may be null, and each web case checks for
        // that.
        AppData appData = AppData.getInstance(getContext());
        Preload preload = appData.getPreload();
        String url;
        switch (v.getId()) {
            case R.id.tvMokado:
                MokadoActivity.open(getContext());
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "Mokado");
                break;

            case R.id.tvPulse:
                PulseActivity.open(getContext());
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "IsiPulsa");
                break;

            case R.id.tvAirline:
                // Each web case uses the preload link when preload, its link block and that field
                // are all non-null, and otherwise a fixed path on the secure domain. For example,
                // with no ticketAir link the URL is SECURE_API_QUASALIX_DOMAIN +
                // "/airlines-tiket-pesawat".
                if (preload != null && preload.link != null && preload.link.ticketAir != null) {
                    url = preload.link.ticketAir;
                } else {
                    url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/airlines-tiket-pesawat";
                }
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "Airline");
                WebViewActivity.open(getContext(), url, "Airline");
                break;

            case R.id.tvKoreaAvenue:
                if (preload != null && preload.link != null && preload.link.avenueKorea != null) {
                    url = preload.link.avenueKorea;
                } else {
                    url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/special-korea-avenue";
                }
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "Korea Ave");
                WebViewActivity.open(getContext(), url, "Korea Ave");
                break;

            case R.id.tvBrandAvenue:
                if (preload != null && preload.link != null && preload.link.avenueBrand != null) {
                    url = preload.link.avenueBrand;
                } else {
                    url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/special-brand-avenue";
                }
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "Brand Ave");
                WebViewActivity.open(getContext(), url, "Brand Ave");
                break;

            case R.id.tvEMart:
                if (preload != null && preload.link != null && preload.link.eMart != null) {
                    url = preload.link.eMart;
                } else {
                    url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/specialcorner/e-mart";
                }
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "e-Mart");
                WebViewActivity.open(getContext(), url, "e-Mart");
                break;

            // The label and the title differ here: analytics gets "Gadget Lab" from the gadgetLab
            // link, while WebViewActivity gets the title "e-vShopping".
            case R.id.tvVShopping:
                if (preload != null && preload.link != null && preload.link.gadgetLab != null) {
                    url = preload.link.gadgetLab;
                } else {
                    url = APIResManager.SECURE_API_QUASALIX_DOMAIN +
                            "/promo-gadget-lab-handphone-tablet-laptop-camera-printer-smartwatch-354100";
                }
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "Gadget Lab");
                WebViewActivity.open(getContext(), url, "e-vShopping");
                break;

            case R.id.tvKreditPlus:
                if (preload != null && preload.link != null && preload.link.kreditPlus != null) {
                    url = preload.link.kreditPlus;
                } else {
                    url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/specialcorner/kreditpluscorner";
                }
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "KreditPlus");
                WebViewActivity.open(getContext(), url, "KreditPlus");
                break;

            // Brand A-Z and More Services open native screens and need no preload URL.
            case R.id.tvBrandAZ:
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "Brand A-Z");
                BrandListActivity.open(getContext());
                break;

            // Reached only when initExt has registered tvMoreServices; an id with no case, such as
            // one a subclass wires to this listener, does nothing.
            case R.id.tvMoreServices:
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getEventName(), "All Services");
                MoreServicesActivity.open(getContext());
                break;
        }
    }

}
