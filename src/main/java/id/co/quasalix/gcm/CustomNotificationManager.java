/*
 * Builds and posts a push notification on a background thread, using the values stored by
 * setPushMessage. Each image URL is loaded with a blocking Glide call, and a failed load falls
 * back to the launcher icon or hides the large image. Tapping opens StartFromNotificationActivity
 * with the URL, title, banner and message id as extras. Most message types also get SHARE and
 * DETAIL actions, while type 04 gets an inline REPLY that NotificationBroadcastReceiver handles.
 * The message id, converted to an int, serves as both the notification id and the request code of
 * every PendingIntent, so a later message with the same id replaces the earlier one.
 */
package id.co.quasalix.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import id.co.quasalix.R;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.util.ConvertUtil;

public class CustomNotificationManager {
    private final String TAG = "CustomNotificationManager";
    /**
     * Overwritten from the message id on each display and shared by the notify call and all
     * PendingIntents built in that run.
     */
    private int notifyID = 0;
    private Context mContext;

    private String mPushTitle = null;
    private String mPushMessage = null;
    private String mPushUrlClickGoto = null;
    private String mPushID = null;
    private String mPushType = null;
    private String mPushUrlImageThumbnail = null;
    private String mPushUrlImageLarge = null;
    private Object mExtra;

    /**
     * Extra keys that StartFromNotificationActivity reads back from the tap intent.
     */
    public static String PUSH_INTENT_URL = "pushIntentUrl";
    public static String PUSH_INTENT_TITLE = "pushIntentTitle";
    public static String PUSH_INTENT_BANNER = "pushIntentBanner";
    public static String PUSH_INTENT_MSG_ID = "pushIntentMsgId";

    public CustomNotificationManager(Context context) {
        mContext = context;
    }

    /**
     * Only stores the values; nothing is shown until createAndDisplayNotificationWithCustomView
     * runs. extra stays an Object here and is serialized to JSON only for the type-04 reply
     * action.
     */
    public void setPushMessage(String title, String message, String urlClickGoto, String msgID, String urlImageThumbnail, String urlImageLarge, String msgType, Object extra) {
        mPushTitle = title;
        mPushMessage = message;
        mPushUrlClickGoto = urlClickGoto;
        mPushID = msgID;
        mPushUrlImageThumbnail = urlImageThumbnail;
        mPushUrlImageLarge = urlImageLarge;
        mPushType = msgType;
        mExtra = extra;
    }

    public void createAndDisplayNotificationWithCustomView() {
        // A separate thread is needed because Glide's get() below blocks until the download
        // finishes, which Glide does not allow on the main thread.
        new Thread(()->{
            long when = System.currentTimeMillis();
            // Twelve-hour clock text of the moment the thread starts, for example 09:05 PM; the
            // same when value is stamped on the notification at the end.
            CharSequence date = DateFormat.format("hh:mm a", when);
            // A title that converts to an empty string falls back to the app name, both in the
            // custom view and in the builder title further down.
            String contentTitle = CUtil.convertToString(mPushTitle).equals("") ? mContext.getString(R.string.app_name) : mPushTitle;
            String contentDescription = CUtil.convertToString(mPushMessage);

            Bitmap smallImage = null;
            Bitmap bigImage = null;

            // A null or empty URL skips the load, and any exception during the load, including
            // interruption, leaves the bitmap null so the view falls back below.
            if ((mPushUrlImageThumbnail != null) && (mPushUrlImageThumbnail.length() > 0)) {
                try {
                    // SIZE_ORIGINAL requests the image at its source dimensions rather than
                    // scaling it to a target size.
                    smallImage = Glide.with(mContext).asBitmap()
                            .load(mPushUrlImageThumbnail).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                } catch (Exception e) {
                    smallImage = null;
                }
            }


            if ((mPushUrlImageLarge != null) && (mPushUrlImageLarge.length() > 0)) {
                try {
                    bigImage = Glide.with(mContext).asBitmap()
                            .load(mPushUrlImageLarge).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                } catch (Exception e) {
                    bigImage = null;
                }
            }


            // This custom layout is attached only below API 24, where it replaces both the normal
            // and the expanded content views.
            final RemoteViews remoteView = new RemoteViews(mContext.getPackageName(), R.layout.view_cutom_notification);
            remoteView.setTextViewText(R.id.tv_notification_title, contentTitle);
            remoteView.setTextViewText(R.id.tv_notification_datetime, date);
            remoteView.setTextViewText(R.id.tv_notification_description, contentDescription);

            if (smallImage != null) {
                remoteView.setImageViewBitmap(R.id.iv_notification_thumbnail_image, smallImage);
            } else {
                remoteView.setImageViewResource(R.id.iv_notification_thumbnail_image, R.drawable.ic_launcher);
            }

            if (bigImage != null) {
                remoteView.setImageViewBitmap(R.id.iv_notification_large_image, bigImage);
            } else {
                // With no banner, the large image view is removed from the layout instead of being
                // left blank.
                remoteView.setViewVisibility(R.id.iv_notification_large_image, View.GONE);
            }

            // set intent from notification so app could read url and setting
            Intent startIntent = new Intent(mContext, StartFromNotificationActivity.class);
            startIntent.putExtra(PUSH_INTENT_URL, CUtil.convertToString(mPushUrlClickGoto));
            startIntent.putExtra(PUSH_INTENT_TITLE, CUtil.convertToString(mPushTitle));
            startIntent.putExtra(PUSH_INTENT_BANNER, CUtil.convertToString(mPushUrlImageLarge));
            startIntent.putExtra(PUSH_INTENT_MSG_ID, mPushID);
            // The same conversion is applied to the MSG_ID extra in StartFromNotificationActivity
            // and in the reply receiver, which lets them cancel this exact notification.
            notifyID = ConvertUtil.toInt(mPushID);
            // FLAG_CANCEL_CURRENT discards an earlier matching PendingIntent with this request
            // code, so a tap delivers this message's extras and not stale ones.
            PendingIntent pendingStartIntent = PendingIntent.getActivity(mContext, notifyID, startIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mPushTitle);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mPushTitle + " " + mPushUrlClickGoto);
            PendingIntent startShareIntent = PendingIntent.getActivity(mContext, notifyID, shareIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);

            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            builder.setColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            // From Lollipop on the small icon is drawn as a silhouette, so the dedicated ic_gcm
            // icon is used there and the launcher icon is used before.
            builder.setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? R.drawable.ic_gcm : R.drawable.ic_launcher);
            builder.setTicker(contentDescription);
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setContentIntent(pendingStartIntent);
            if (CUtil.convertToString(mPushTitle).equals("")) {
                builder.setContentTitle(mContext.getString(R.string.app_name));
            } else {
                builder.setContentTitle(mPushTitle);
            }
            if (contentDescription != null && contentDescription.length() > 0) {
                builder.setContentText(contentDescription);
            }

            // On API 24 and above the banner is shown through BigPictureStyle; older versions show
            // it through the custom RemoteViews instead.
            if (Build.VERSION.SDK_INT >= 24 && bigImage != null) {
                builder.setLargeIcon(bigImage);
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigImage));
            }


            // share and detail actions are not shown for these message types
            if (!"04".equalsIgnoreCase(mPushType) && !"01".equalsIgnoreCase(mPushType)
                    && !"02".equalsIgnoreCase(mPushType) && !"08".equalsIgnoreCase(mPushType)
                    && !"09".equalsIgnoreCase(mPushType) && !"35".equalsIgnoreCase(mPushType)) {
                builder.addAction(0, "SHARE", startShareIntent);
                builder.addAction(0, "DETAIL", pendingStartIntent);
            }

            // add remote input for qna message type
            if ("04".equalsIgnoreCase(mPushType) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                Intent intent = new Intent(mContext, NotificationBroadcastReceiver.class);
                intent.setAction(NotificationBroadcastReceiver.QNA_NOTIFICATION_KEY);
                // The receiver parses this JSON back as QNANotificationItemData and takes
                // brdInfoNo, prdNo and prdName from it for the posted reply.
                intent.putExtra(NotificationBroadcastReceiver.NOTIFICATION_MESSAGE_DATA, new Gson().toJson(mExtra));
                intent.putExtra(NotificationBroadcastReceiver.NOTIFICATION_MESSAGE_ID, mPushID);

                // FLAG_UPDATE_CURRENT keeps one broadcast PendingIntent per id and replaces its
                // extras, so the latest MSG_DATA for that id is the one delivered.
                PendingIntent replyPendingIntent = PendingIntent.getBroadcast(mContext, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The result key equals the intent action string, and the receiver reads the typed
                // text under that same key.
                RemoteInput remoteInput = new RemoteInput.Builder(NotificationBroadcastReceiver.QNA_NOTIFICATION_KEY)
                        .setLabel("REPLY")
                        .build();
                builder.addAction(new NotificationCompat.Action.Builder(0, "REPLY", replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .build());
            }

            // Channels are required from API 26. Creating a channel whose id already exists does
            // not reset the settings the channel already has, so this call is repeated on every
            // display.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("quasalixID", "Shopwave", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(mContext.getResources().getColor(R.color.colorAccent));
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("quasalixID");
            }

            Notification notification = builder.build();

            // Below API 24 the custom view is attached first. If notify throws with it, the catch
            // posts the same notification again with both custom views cleared, so the standard
            // builder content shows. An exception in that second attempt is dropped.
            try {
                if (Build.VERSION.SDK_INT < 24) {
                    notification.bigContentView = remoteView;
                    notification.contentView = remoteView;
                }

                // Priority matters only before API 26; from then on the channel's high importance
                // applies instead.
                notification.priority = Notification.PRIORITY_MAX;
                notification.when = when;
                notificationManager.notify(notifyID, notification);
            } catch (Exception e) {
                try {
                    notification.bigContentView = null;
                    notification.contentView = null;
                    notification.priority = Notification.PRIORITY_MAX;
                    notification.when = when;
                    notificationManager.notify(notifyID, notification);
                } catch (Exception e1) {
                }
            }
        }).start();
    }
}
