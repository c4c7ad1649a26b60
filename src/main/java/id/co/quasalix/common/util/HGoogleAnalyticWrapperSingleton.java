/*
 * Wraps one shared Google Analytics Tracker, created from the application context on the first
 * getInstance call. It offers helpers for event hits, screen views, campaign attribution, and
 * internal-promotion impressions and clicks. The tracker id depends on APIResManager.mMode, so the
 * mode must be set before the first getInstance call for hits to reach the intended property. The
 * client id is read once at construction and reused by getClientId. Activity starts go through
 * EasyTracker rather than through this tracker.
 */
package id.co.quasalix.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Promotion;

import id.co.quasalix.common.APIResManager;

import java.util.Map;

/**
 * Singleton class to sending events to GoogleAnalytics.<br/></br/>
 * Pengiriman value (dan sebagainya) harus berupa string. Dengan keterangan sebagai berikut:
 * <p><ul>
 * <li>pada category & action & label diisi langsung dengan barang misal "produk A" maka jadilah "produk A"</li>
 * <li>pada pengiriman jumlah/angka, value dikirim dalam bentuk long</li>
 * <li>pada pengiriman default (string), value dikirim dalam bentuk string</li>
 * </ul></p>
 */
public class HGoogleAnalyticWrapperSingleton {

    public static String CATEGORY_GNB ="GNB Mobile";

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static HGoogleAnalyticWrapperSingleton mHGoogleAnalyticWrapperSingleton = null;

    private Context mContext;
    private Tracker mTracker;
    /**
     * Despite its name, this field holds the client id read from the tracker's &cid parameter, not
     * the property id.
     */
    public String trackerId;

    /**
     * REAL mode selects the first property id and any other mode selects the second. EasyTracker
     * uses the same choice.
     */
    public static String getTrackerId() {
        if ( APIResManager.mMode == APIResManager.Mode.REAL )
            return "UA-44209922-2";
        else
            return "UA-61847079-5";
    }

    private HGoogleAnalyticWrapperSingleton(Context context) {
        mContext = context;
        mTracker = GoogleAnalytics.getInstance(mContext).newTracker(getTrackerId());
        mTracker.enableAdvertisingIdCollection(true);
        // If the client id is null here, getClientId asks the tracker again on every call until a
        // value appears.
        trackerId = mTracker.get("&cid");
    }

    public static HGoogleAnalyticWrapperSingleton getInstance(Context context) {
        if (mHGoogleAnalyticWrapperSingleton == null) {
            mHGoogleAnalyticWrapperSingleton = new HGoogleAnalyticWrapperSingleton(context.getApplicationContext());
        }

        return mHGoogleAnalyticWrapperSingleton;
    }

    /**
     * value is unboxed into the long event value, so it must be non-null. An OutOfMemoryError
     * while building or sending the hit is swallowed, and the hit is silently dropped.
     */
    public void send(String category, String action, String label, Long value) {
        try {
            mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory(category)
                            .setAction(action)
                            .setLabel(label)
                            .setValue(value)
                            .build()
            );
            Log.d("GoogleAnalytics", "category: " + category + " action: " + action + " label: " + label);
        } catch (OutOfMemoryError e) {
        }
    }

    public String getClientId(){
        if (trackerId == null)
            return mTracker.get("&cid");

        return trackerId;
    }

    public void sendScreenName(String screenName){
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * pCampaignData is a URL whose campaign query parameters, such as utm_source, are parsed into
     * a screen-view hit. That hit reports whatever screen name the shared tracker currently holds.
     */
    public void sendCampaignData(String pCampaignData){
        Map<String, String> sMap = new HitBuilders.ScreenViewBuilder()
                .setCampaignParamsFromUrl(pCampaignData)
                .build();
        mTracker.send(sMap);
    }

    public void sendPromotionImpression(String pId, String pName, String pCreative, String pPosition){
        Promotion promotion = new Promotion()
                .setId(pId)
                .setName(pName)
                .setCreative(pCreative)
                .setPosition(pPosition);

        // The screen name stays set on the shared tracker, so later screen views sent without
        // their own name also report "promotions".
        mTracker.setScreenName("promotions");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .addPromotion(promotion)
                .build()
        );
    }

    public void sendPromotionClick(String pId, String pName, String pCreative, String pPosition){
        Promotion promotion = new Promotion()
                .setId(pId)
                .setName(pName)
                .setCreative(pCreative)
                .setPosition(pPosition);

        // The category, action and label are fixed, so only the promotion fields differ between
        // clicks.
        mTracker.send(new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction(Promotion.ACTION_CLICK)
                .setCategory("Internal Promotions")
                .setAction("click")
                .setLabel("Summer Sale")
                .build());
    }

    public void startActivity(String actName) {
        // Null or empty names are ignored instead of sending a blank screen view.
        if ( actName == null || actName.length() < 1) return;

        sendScreenName(actName);
    }

    public void startActivity(Activity activity) {
        EasyTracker.getInstance(mContext).activityStart(activity);
    }

    /**
     * Sends under the fixed category "Click", with the given category as the event action. The
     * event value is the current time in epoch milliseconds.
     */
    public void sendClickEvent(String category, String label){
        send("Click", category, label, System.currentTimeMillis());
    }
}
