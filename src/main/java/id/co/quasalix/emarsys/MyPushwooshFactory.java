/*
 * Builds and posts Pushwoosh notifications itself, and on a tap passes the launching intent to the
 * Emarsys singleton. onGenerateNotification fills a NotificationCompat builder from the push and
 * adds buttons parsed from its extras. It then applies sound, vibration and cancel flags, posts
 * the result under the fixed id 123 and returns null instead of the built notification.
 * onPushReceived stores the push in a field that onPushHandle reads later. If onPushHandle runs on
 * an instance that has received no push, the intent is passed on without the "data" extra.
 */
package id.co.quasalix.emarsys;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.pushwoosh.notification.AbsNotificationFactory;
import com.pushwoosh.notification.PushData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPushwooshFactory extends AbsNotificationFactory {
	/**
	 * Set by onPushReceived and read by onPushHandle, which adds its extras only when a push has
	 * been received on this instance.
	 */
	private PushData pushData;

    @Override
	public Notification onGenerateNotification(PushData pushData) {
    	NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext());
        builder.setContentTitle(getContentFromHtml(pushData.getHeader()));
        builder.setContentText(getContentFromHtml(pushData.getMessage()));
        builder.setSmallIcon(pushData.getSmallIcon());
        builder.setTicker(getContentFromHtml(pushData.getTicker()));
        builder.setWhen(System.currentTimeMillis());
        addRemoteActions(builder, pushData);
        
        // A big picture, when present, is shown with the message as its summary; otherwise the
        // message is set as expandable big text.
        if (pushData.getBigPicture() != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(pushData.getBigPicture()).setSummaryText(getContentFromHtml(pushData.getMessage())));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml(pushData.getMessage())));
        }
        if (pushData.getIconBackgroundColor() != null) {
            builder.setColor(pushData.getIconBackgroundColor());
        }
        if (pushData.getLargeIcon() != null) {
            builder.setLargeIcon(pushData.getLargeIcon());
        }
        // Sound, vibration and cancel are applied to the built Notification object, so they come
        // after build().
        Notification notificationCompat = builder.build();
        
        addSound(notificationCompat, pushData.getSound());
        addVibration(notificationCompat, pushData.getVibration());
        addCancel(notificationCompat);

        // Request code 123 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras. Posting under the same id 123 each time replaces any notification still shown
        // from an earlier push.
        notificationCompat.contentIntent = PendingIntent.getActivity(getContext(), 123, getNotifyIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        
        NotificationManager mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(123, notificationCompat);
        return null;
	}
    
    @Override
    public void onPushReceived(PushData pushData) {
        this.pushData = pushData;
    }
    
    @Override
    public void onPushHandle(Activity activity) {
        Intent intent = activity.getIntent();
        if (pushData != null) {
            intent.putExtra("data", pushData.getExtras());
        }
        EmarsysSingleton.getInstance(activity).setOpenMessage(intent);
    }

	/**
	 * Reads "my_actions" from the extras as a JSON array of objects, each holding a "title" and a
	 * "url", and turns each object into a button that opens the url with ACTION_VIEW. For example,
	 * an array of two such objects gives two buttons. A missing key or malformed JSON throws a
	 * JSONException, which is only printed, and any buttons added before the failing item stay on
	 * the notification.
	 */
	private void addRemoteActions(NotificationCompat.Builder builder, PushData pushData){
        Bundle extras = pushData.getExtras();
        String actions = extras.getString("my_actions");
        if (actions != null) {
            try {
                JSONArray jsonArray = new JSONArray(actions);
                //this is how you can build custom buttons for your push notification
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject actionItemJson = jsonArray.getJSONObject(i);
                    String actionTitle = actionItemJson.getString("title");
                    String actionUrl = actionItemJson.getString("url");

                    Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
                    // Every button uses icon 0 and request code 0. Intents with different data
                    // Uris still produce distinct pending intents, while buttons with the same url
                    // share one.
                    builder.addAction(new NotificationCompat.Action(0, actionTitle, PendingIntent.getActivity(getContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
