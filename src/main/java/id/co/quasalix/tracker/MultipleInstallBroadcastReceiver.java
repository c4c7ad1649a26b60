/*
 * Receives install broadcasts and lets the parent receiver handle them first. It then saves any
 * referrer extra in preferences and reports it as an install event. sendTracker reads the stored
 * referrer back, so it can also be called later to send it again; it returns without sending when
 * no referrer is stored.
 */
package id.co.quasalix.tracker;

import android.content.Context;
import android.content.Intent;

import com.appsflyer.SingleInstallBroadcastReceiver;

import id.co.quasalix.cache.Preference;

public class MultipleInstallBroadcastReceiver extends SingleInstallBroadcastReceiver {

    public static final String INSTALL_REFERRER = "referrer";

    /**
     * Stores the install referrer address and sends it to the tracker.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (intent == null)
            return;


        String referrer = intent.getStringExtra(INSTALL_REFERRER);
        if (referrer == null)
            return;

        Preference.getInstance(context).put(INSTALL_REFERRER, referrer);
        sendTracker(context);
    }

    public static void sendTracker(Context context) {
        if (!Preference.getInstance(context).contain(INSTALL_REFERRER))
            return;

        String referrer = Preference.getInstance(context).getString(INSTALL_REFERRER);
        if (referrer == null)
            return;
        // A null listener is passed because this request's onResponse does nothing with the result
        // anyway.
        AddPushCollectApi addPushCollectApi = new AddPushCollectApi(context, null);
        addPushCollectApi.addParam("p", "install");
        addPushCollectApi.addParam("ref", referrer);
        addPushCollectApi.execute();
    }
}
