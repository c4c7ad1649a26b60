/*
 * Receives push messages and token changes from Firebase Cloud Messaging, turns them into
 * on-screen notifications and launcher badge counts, and registers the device token with the app's
 * server. Incoming data payloads are routed by msgType: question-and-answer and order messages
 * carry their text in the payload, promo messages with a content field are built from the payload,
 * and any other type is fetched from the server through noticeInfo before processPushData shows
 * it. After a notification, unread counts are reread from AppData to set the badge, and a local
 * GCM_BROADCAST tells in-process listeners to refresh. Token handling runs onNewToken or
 * generateGCMKey, then checkGCMKey, then sendGCMKey, with the static gcmKeyRetried flag shared
 * across these calls.
 */
package id.co.quasalix.gcm.fcm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.gcm.CustomNotificationManager;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.gcm.api.PushData;
import id.co.quasalix.gcm.api.PushInfo;
import id.co.quasalix.gcm.api.PushInfoApi;
import id.co.quasalix.gcm.api.PushInfoData;
import id.co.quasalix.gcm.api.PushKeyUpdateApi;
import id.co.quasalix.gcm.api.PushNoticeInfoUpdateApi;
import id.co.quasalix.gcm.api.PushSetUpdateApi;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.gcm.notification.order.OrderNotificationApi;
import id.co.quasalix.gcm.notification.order.OrderNotificationData;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.gcm.notification.promo.InboxItem;
import id.co.quasalix.gcm.notification.qa.QNANotificationApi;
import id.co.quasalix.gcm.notification.qa.QNANotificationData;
import id.co.quasalix.gcm.notification.qa.QNANotificationItemData;
import id.co.quasalix.util.ConvertUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Intent action of the local broadcast sent after a push is processed; LocalBroadcastManager
     * delivers it only to receivers inside this app's process.
     */
    public static final String GCM_BROADCAST = "id.co.quasalix.gcm.MyGcmListenerService";

    /**
     * Static, so it is shared by every instance and by the static token methods for the life of
     * the process; set when a key check fails and a new token is requested, cleared only by a
     * successful check.
     */
    private static boolean gcmKeyRetried = false;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        //ignore if come from Insider app sdk notification
        if(remoteMessage.getData().containsKey("source") && remoteMessage.getData().get("source").equals("Insider")) return;

        // Only a non-empty data map is processed; it is passed unchanged through scheduleJob to
        // handleNow.
        if (remoteMessage.getData().size() > 0) {
            scheduleJob(remoteMessage.getData());
        }

        remoteMessage.getNotification();
    }

    private void scheduleJob(Map<String, String> data) {
        // Runs handleNow directly and synchronously, so all parsing happens on the thread that
        // delivered the message.
        handleNow(data);
    }

    private void handleNow(Map<String, String> data) {
        // Mixpanel tracking notification
        if (data.containsKey("mp_message")) {
            // Such payloads skip the msgID and msgType checks below; the message becomes the title
            // with an empty body, a fixed link, id "0" and type "35".
            MyFirebaseMessagingService.createNotification(this, data.get("mp_message"), "", "eleveniapush://mixpanel/", null, null, "0", "35", null);
            return;
        }

        String msgID = data.get("msgID");
        // A missing or empty msgID or msgType is written to the GCM log in AppData and the message
        // is dropped without a notification.
        if (msgID == null || msgID.length() == 0) {
            AppData.getInstance(this).addGCMLog("msgID NULL");
            return;
        }

        String msgType = data.get("msgType");
        if (msgType == null || msgType.length() == 0) {
            AppData.getInstance(this).addGCMLog("msgType NULL");
            return;
        }
        AppData.getInstance(this).addGCMLog("msgID: " + msgID + " msgType: " + msgType);

        // Type matching ignores case; "04" is the only QnA type, the order branch covers four
        // codes, and any other type without a content field falls through to the server fetch in
        // noticeInfo.
        if ("04".equalsIgnoreCase(msgType)) {
            String title = data.get("title");
            String message = data.get("message");
            String prdNm = data.get("prdNm");
            String brdInfoNo = data.get("brdInfoNo");
            String prdNo = data.get("prdNo");
            // Without prdNm no notification is shown for a QnA push. The link becomes
            // brdInfoNo_prdNo_name, e.g. 12, 34 and "red shoe" give .../qna/12_34_red+shoe;
            // itemData.prdName also receives the encoded form because prdNm is reassigned.
            if (prdNm != null) {
                try {
                    // UTF-8 is always supported by the Java platform; if encoding did throw, the
                    // unencoded name would be kept.
                    prdNm = URLEncoder.encode(prdNm, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String detailUrl = "eleveniapush://qna/" + brdInfoNo + "_" + prdNo + "_" + prdNm;
                QNANotificationItemData itemData = new QNANotificationItemData();
                itemData.brdInfoNo = brdInfoNo;
                itemData.prdNo = prdNo;
                itemData.prdName = prdNm;
                // brdInfoNo doubles as the notification's message id and the item data travels as
                // the extra object; loadQNANotification then refreshes the badge.
                createNotification(this, title, message, detailUrl, null, null, brdInfoNo, msgType, itemData);
                loadQNANotification();
            }
        } else if ("01".equalsIgnoreCase(msgType) || "02".equalsIgnoreCase(msgType) || "08".equalsIgnoreCase(msgType) || "09".equalsIgnoreCase(msgType)) {
            String title = data.get("title");
            String message = data.get("message");
            String ordNo = data.get("ordNo");
            // Order pushes without a title are dropped; ordNo becomes both the link suffix and the
            // notification id.
            if (title != null) {
                String detailUrl = "eleveniapush://order/" + ordNo;
                createNotification(this, title, message, detailUrl, null, null, ordNo, msgType, null);
                loadOrderNotification();
            }
        } else if(data.containsKey("content") && data.get("content") != null && data.get("content").length() > 0) {
            AppData.getInstance(this).addGCMLog("new promo");
            PushData pushData = new PushData();
            pushData.setBundle(data);
            if (data.containsKey("detailUrl")) {
                // The tracking query is appended with '&', not '?', e.g. a url ending in ?id=5
                // becomes ?id=5&appId=01&deviceId=<advertising id>.
                pushData.detailUrl = String.format("%s&appId=%s&deviceId=%s", data.get("detailUrl"), "01", ConvertUtil.toString(UserData.getAdvertisingId(this)));
            }
            processPushData(this, msgID, msgType, pushData);
            // Sent with a null listener after the promo has been processed, so its result is not
            // observed here.
            PushNoticeInfoUpdateApi api = new PushNoticeInfoUpdateApi(this, null);
            api.setMessage(msgID, msgType);
            api.execute();
        } else {
            // retry true allows one more attempt through turnOnScreen if the fetch fails.
            noticeInfo(this, msgID, msgType, true);
        }
    }

    /**
     * Fetches the push content for a message id and type from the server; on success
     * processPushData decides whether to notify, on error the retry flag picks between one delayed
     * retry and logging the failure.
     */
    public static void noticeInfo(final Context context, final String gcm_msgID, final String gcm_msgType, final boolean retry) {
        PushNoticeInfoUpdateApi api = new PushNoticeInfoUpdateApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                if (retry) {
                    AppData.getInstance(context).addGCMLog("notice info retry: " + ConvertUtil.toString(errorMessage) + " :: connection: " + getConnectivityStatus(context));
                    // turnOnScreen calls back into noticeInfo with retry false, so each message
                    // gets at most two fetches.
                    turnOnScreen(context, gcm_msgID, gcm_msgType);
                } else {
                    AppData.getInstance(context).addGCMLog("notice info failed: " + ConvertUtil.toString(errorMessage));
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // A response with no json is logged instead of shown.
                PushData data = (PushData) response.json;
                if (data == null) {
                    AppData.getInstance(context).addGCMLog("notice info failed: Push Data Null ");
                } else {
                    processPushData(context, gcm_msgID, gcm_msgType, data);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }
        });
        api.setMessage(gcm_msgID, gcm_msgType);
        api.execute();
    }

    /**
     * Returns 1 for Wi-Fi, 2 for mobile data and 0 for no active network or any other type; used
     * only in the retry log line.
     */
    private static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return 1;

            else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return 2;
        }
        return 0;
    }

    public static void turnOnScreen(Context context, final String gcm_msgID, final String gcm_msgType) {
        // turn on the screen
        PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
        // Acquired without a timeout and released only after both sleeps, so it is held for about
        // 15 seconds; the sleeps block whichever thread called this method, and an interrupt only
        // shortens a wait.
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wakeLock.acquire();

        //sleep 5s
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Second and last attempt: with retry false another error is only logged.
        noticeInfo(context, gcm_msgID, gcm_msgType, false);

        //sleep 10s
        try {
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        wakeLock.release();
    }

    public static void processPushData(final Context context, final String gcm_msgID, final String gcm_msgType, PushData data) {
        // Any errCode other than "0", including null, stops here before the badge, broadcast or
        // notification.
        if (!"0".equalsIgnoreCase(data.errCode)) {
            AppData.getInstance(context).addGCMLog("notice info failed: errorCode " + ConvertUtil.toString(data.errCode));
            return;
        }

        Calendar now = Calendar.getInstance();

        final InboxItem promo = new InboxItem();
        promo.pushMsgNm = ConvertUtil.toLong(gcm_msgID);
        promo.appPushTitle = data.title;
        promo.image = data.bannerUrl;
        promo.link = data.detailUrl;
        promo.message = data.message;
        promo.icon = data.thumbnailUrl;
        // Hour and minute of arrival, zero-padded, e.g. 9:05 gives "09:05"; Locale.ENGLISH keeps
        // the digits ASCII.
        promo.receiveDate = String.format(Locale.ENGLISH, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

        // All three callbacks end in apiListenerOnCached, so the badge is set from the cached
        // inbox unread count whether the refresh succeeds, fails or is served from cache; a
        // negative count is clamped to 0.
        NotificationActivity.getPromo(context, new ApiListener() {
            @Override public void apiListenerOnError(BaseApi api, String errorMessage) {
                apiListenerOnCached(api);
            }
            @Override public void apiListenerOnCached(BaseApi api) {
                InboxData cacheData = AppData.getInstance(context).getInbox();
                int nq = cacheData != null ? cacheData.getNotReadCount() : 0;
                ShortcutBadger.applyCount(context, nq >= 0 ? nq : 0);
            }
            @Override public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                apiListenerOnCached(api);
            }
        }, true);

        // Broadcast GCM Event
        Intent message = new Intent(GCM_BROADCAST);
        // Sent before the expiry check, so listeners are notified even when the notification
        // itself is dropped as expired.
        LocalBroadcastManager.getInstance(context).sendBroadcast(message);

        //check expiry date
        int expiredDays = ConvertUtil.toInt(data.pushExpiredDays, 1);
        // A negative day count is treated as 1.
        if (expiredDays < 0) expiredDays = 1;
        // The push expires when pushDate plus expiredDays days lies before now; 3 days adds 3 ×
        // 86,400,000 = 259,200,000 ms. The 1000L makes the last multiplication long, since 25 days
        // in milliseconds (2,160,000,000) already exceeds int range. A null pushDate never
        // expires.
        if (data.pushDate != null && ConvertUtil.dateFromDDMMYYYYHHMMSS(data.pushDate) + (expiredDays * 24 * 60 * 60 * 1000L) < Calendar.getInstance().getTimeInMillis()) {
            AppData.getInstance(context).addGCMLog("notice info failed: expired ");
            return;
        }
        AppData.getInstance(context).addGCMLog("notice info success ");
        // The body is notiMessage; the thumbnail and banner urls give the small and large images.
        createNotification(context, data.title, data.notiMessage, data.detailUrl, data.thumbnailUrl, data.bannerUrl, gcm_msgID, gcm_msgType, null);
    }

    /**
     * A new CustomNotificationManager is built for each call; extra carries type-specific data
     * such as the QnA item and is null for the other callers here.
     */
    public static void createNotification(Context context, String title, String msg, String urlClickGoto, String urlimageThumbnail, String urlImageLarge, String gcm_msgID, String gcm_msgType, Object extra) {
        CustomNotificationManager notifyManager = new CustomNotificationManager(context);
        notifyManager.setPushMessage(title, msg, urlClickGoto, gcm_msgID, urlimageThumbnail, urlImageLarge, gcm_msgType, extra);
        notifyManager.createAndDisplayNotificationWithCustomView();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.d("abah", "new token " + token);
        GCMData data = AppData.getInstance(this).getGCMData();
        // Only gcmKey is overwritten; other stored fields, including gcmOff, keep their values,
        // unlike generateGCMKey which also sets gcmOff to false.
        if (data == null) data = new GCMData();
        data.gcmKey = token;
        AppData.getInstance(this).setGCMData(data);
        checkGCMKey(this, data.gcmKey);
    }

    public static void generateGCMKey(final Context context) {
        // Asks Firebase for the current token asynchronously; a failed task is logged and leaves
        // the stored data untouched.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("abah", "getInstanceId failed", task.getException());
                return;
            }

            String token = task.getResult();

            // save data
            GCMData data = AppData.getInstance(context).getGCMData();
            if (data == null) {
                data = new GCMData();
            }
            data.gcmKey = token;
            data.gcmOff = false;
            AppData.getInstance(context).setGCMData(data);

            // Verification runs with the freshly saved token, which is how checkGCMKey's
            // regeneration comes back to another check.
            checkGCMKey(context, token);

            // Log
            Log.w("abah", "token " + token, task.getException());
        });
    }

    /**
     * Asks the server about pushKey; an error still leads to sendGCMKey, a null docs reply does
     * nothing, failure 1 triggers a regeneration, and any other reply resets the retry flag and
     * sends the key.
     */
    private static void checkGCMKey(final Context context, String gcmKey) {
        PushInfoApi api = new PushInfoApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                Log.d("abah", "checkGCMKey error " + errorMessage);
                sendGCMKey(context);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                PushInfo info = (PushInfo) response.docs;
                if (info == null) return;

                if (info.failure == 1) {
                    Log.d("abah", "checkGCMKey failure");
                    AppData.getInstance(context).addGCMLog("Invalid GCM Key");
                    // A failure while the flag is still set returns without regenerating, so at
                    // most one new token is requested until a check succeeds and clears the flag.
                    if (gcmKeyRetried) return;
                    gcmKeyRetried = true;
                    // generateGCMKey ends by calling checkGCMKey with the new token, so one
                    // failure reply starts one more fetch-and-check round until a check succeeds.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            generateGCMKey(context);
                            return null;
                        }
                    }.execute();
                } else {
                    gcmKeyRetried = false;
                    Log.d("abah", "checkGCMKey success " + new Gson().toJson(api.getParams()));
                    sendGCMKey(context);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }
        });
        api.addParam("pushKey", gcmKey);
        api.execute();
    }

    /**
     * Posts the key update; only a reply with errCode "0" is followed by PushSetUpdateApi, run
     * with a null listener, while errors are only logged.
     */
    private static void sendGCMKey(Context context) {
        PushKeyUpdateApi api = new PushKeyUpdateApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                Log.d("abah", "sendGCMKey " + errorMessage);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                Log.d("abah", "sendGCMKey " + new Gson().toJson(response));
                PushInfoData info = (PushInfoData) response.json;
                if (info != null && "0".equalsIgnoreCase(info.errCode)) {
                    new PushSetUpdateApi(context, null).execute();
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }
        });
        api.execute();
    }

    /**
     * Refreshes the QnA list only for a logged-in member; otherwise neither badge nor broadcast is
     * updated here.
     */
    private void loadQNANotification() {
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            QNANotificationApi api = new QNANotificationApi(this, new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String errorMessage) {
                    apiListenerOnCached(api);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {
                    InboxData cacheData = AppData.getInstance(MyFirebaseMessagingService.this).getInbox();
                    int nq = cacheData != null ? cacheData.getNotReadCount() : 0;

                    QNANotificationData data = AppData.getInstance(MyFirebaseMessagingService.this).getQNANotificationData();
                    if (data != null) {
                        nq += data.totalUnRead;
                    }

                    ShortcutBadger.applyCount(MyFirebaseMessagingService.this, nq >= 0 ? nq : 0);

                    // Broadcast GCM Event
                    Intent message = new Intent(GCM_BROADCAST);
                    LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(message);
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    apiListenerOnCached(api);
                }
            });
            // Only the first page is requested.
            api.addParam("pageNum", "1");
            api.execute(true);
        }
    }

    /**
     * Same flow as loadQNANotification, but the unread total added to the inbox count comes from
     * the cached order notification data.
     */
    private void loadOrderNotification() {
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            OrderNotificationApi api = new OrderNotificationApi(this, new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String errorMessage) {
                    apiListenerOnCached(api);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {
                    InboxData cacheData = AppData.getInstance(MyFirebaseMessagingService.this).getInbox();
                    int nq = cacheData != null ? cacheData.getNotReadCount() : 0;

                    OrderNotificationData data = AppData.getInstance(MyFirebaseMessagingService.this).getOrderNotificationData();
                    if (data != null) {
                        nq += data.totalUnRead;
                    }

                    ShortcutBadger.applyCount(MyFirebaseMessagingService.this, nq >= 0 ? nq : 0);

                    // Broadcast GCM Event
                    Intent message = new Intent(GCM_BROADCAST);
                    LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(message);
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    apiListenerOnCached(api);
                }
            });
            api.addParam("pageNum", "1");
            api.execute(true);
        }
    }
}
