/*
 * Stand-in for the Pushwoosh SDK's notification factory base (see com.pushwoosh.PushManager): the
 * helpers an app's factory uses to build a notification from a push.
 */
package com.pushwoosh.notification;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.text.Html;

public abstract class AbsNotificationFactory {
    private Context context;

    public abstract Notification onGenerateNotification(PushData pushData);

    public abstract void onPushReceived(PushData pushData);

    public abstract void onPushHandle(Activity activity);

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public CharSequence getContentFromHtml(String content) {
        return content == null ? null : Html.fromHtml(content);
    }

    /** The app's launch intent, carrying no extra. */
    public Intent getNotifyIntent() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null ? intent : new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
    }

    public void addCancel(Notification notification) {
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    /**
     * The sound name is not looked up: any non-null value gives the device's default notification
     * sound.
     */
    public void addSound(Notification notification, String sound) {
        if (sound != null) notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public void addVibration(Notification notification, boolean vibration) {
        if (vibration) notification.defaults |= Notification.DEFAULT_VIBRATE;
    }
}
