/*
 * Keeps one process-wide instance bound to the application context and forwards screen views and
 * activity starts to Google Analytics. Each sendView builds a fresh Tracker for the id from
 * HGoogleAnalyticWrapperSingleton.getTrackerId, turns on advertising-id collection and sets
 * library logging to level 0, then sends one screen-view hit.
 */
package id.co.quasalix.common.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Class for tracking G Servies
 */
public class EasyTracker {

    private static EasyTracker tracker;

    private Context context;

    public EasyTracker(Context context) {
        this.context = context;
    }

    public static EasyTracker getTracker(Context context) {
        return getInstance(context);
    }

    public static EasyTracker getInstance(Context context) {
        if (tracker == null) {
            // The application context is stored so the singleton does not keep a caller's Activity
            // alive. The context from the first call is the one used from then on.
            tracker = new EasyTracker(context.getApplicationContext());
        }
        return tracker;
    }

    /**
     * A new Tracker is created on every call, so the screen name set in sendView applies only to
     * that one hit.
     */
    synchronized Tracker getGoogleTracker() {
        GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
        ga.getLogger().setLogLevel(0);
        Tracker tracker = ga.newTracker(HGoogleAnalyticWrapperSingleton.getTrackerId());
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    public void sendView(String strPage) {
        Tracker tracker = getGoogleTracker();
        tracker.setScreenName(strPage);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void activityStart(Activity activity) {
        GoogleAnalytics.getInstance(context).reportActivityStart(activity);
    }
}
