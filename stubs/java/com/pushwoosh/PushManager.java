/*
 * Stand-in for the Pushwoosh SDK (push; not served). A push service is not rebuilt: there is no
 * registration, so no push token; the hardware id is the device's ANDROID_ID. It keeps the
 * notification factory that GCMListenerService hands received pushes to.
 */
package com.pushwoosh;

import android.content.Context;
import android.provider.Settings;

import com.pushwoosh.notification.AbsNotificationFactory;

public class PushManager {
    private static PushManager instance;
    private final Context context;
    private AbsNotificationFactory notificationFactory;

    private PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) instance = new PushManager(context);
        return instance;
    }

    public static String getPushwooshHWID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPushToken(Context context) {
        return null;
    }

    public void setNotificationFactory(AbsNotificationFactory factory) {
        factory.setContext(context);
        notificationFactory = factory;
    }

    public AbsNotificationFactory getNotificationFactory() {
        return notificationFactory;
    }
}
