/*
 * Stand-in for the Pushwoosh SDK's push receiver service (see PushManager). A test delivers a push
 * by calling onMessageReceived with the push's bundle, as the push service would: the bundle goes to
 * the installed notification factory, which builds and shows the notification.
 */
package com.pushwoosh;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.pushwoosh.notification.AbsNotificationFactory;
import com.pushwoosh.notification.PushData;

public class GCMListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(String from, Bundle data) {
        AbsNotificationFactory factory = PushManager.getInstance(this).getNotificationFactory();
        if (factory == null || data == null) return;
        PushData pushData = new PushData(data);
        factory.onPushReceived(pushData);
        factory.onGenerateNotification(pushData);
    }
}
