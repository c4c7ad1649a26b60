/*
 * Stand-in for Google Analytics (play-services-analytics): the served 17.0.0 is an empty shell whose
 * classes live in play-services-analytics-impl, which is not served, and the only served version that
 * holds them (8.4.0) needs the internals of play-services-basement 8.4.0, which clash with the 18.1.0
 * that play-services-location needs. An analytics service is not rebuilt: this keeps the app's
 * tracking calls running and sends nothing.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final String clientId = UUID.randomUUID().toString();
    private final Logger logger = new Logger();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    /** A tracker for the property; every tracker of this instance shares one client id. */
    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        tracker.set("&cid", clientId);
        return tracker;
    }

    public void reportActivityStart(Activity activity) {
    }
}
