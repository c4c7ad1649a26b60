/*
 * Routes incoming GCM messages by the keys in their bundle. A "mp_message" becomes a notification
 * at once. A message with an id but no msgType is passed to Pushwoosh. Listed order types and type
 * "04" build notifications locally and then refresh badge counts. Messages carrying "content" are
 * turned into PushData on the device, and any other type has its details fetched from the server
 * through noticeInfo. processPushData is the shared final step for fetched and local promo data:
 * it checks the error code and expiry, refreshes the inbox badge, broadcasts GCM_BROADCAST and
 * shows the notification. After a failed fetch, turnOnScreen holds a wake lock and retries once.
 */
package id.co.quasalix.gcm;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.pushwoosh.GCMListenerService;
import com.pushwoosh.PushManager;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.emarsys.MyPushwooshFactory;
import id.co.quasalix.gcm.api.PushData;
import id.co.quasalix.gcm.api.PushNoticeInfoUpdateApi;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.gcm.notification.order.OrderNotificationApi;
import id.co.quasalix.gcm.notification.order.OrderNotificationData;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.gcm.notification.promo.InboxItem;
import id.co.quasalix.gcm.notification.qa.QNANotificationApi;
import id.co.quasalix.gcm.notification.qa.QNANotificationData;
import id.co.quasalix.gcm.notification.qa.QNANotificationItemData;
import id.co.quasalix.util.ConvertUtil;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyGcmListenerService extends GCMListenerService {

	/**
	 * Local broadcast action sent after each processed promo and after each QNA or order refresh.
	 */
	public static final String GCM_BROADCAST = "id.co.quasalix.gcm.MyGcmListenerService";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Crashlytics is initialised on every message, before any processing.
        Fabric.with(this, new Crashlytics());
        processIncomingPushMessage(from, data);
    }

    private void processIncomingPushMessage(final String from, final Bundle data) {

        // The checks run in this order, so an "mp_message" is shown even when the bundle has no
        // msgID.
        if (data == null) return;

		if (data.containsKey("mp_message")) {
			createNotification(MyGcmListenerService.this, data.getString("mp_message"), "", "eleveniapush://mixpanel/", null, null, "0", "35", null);
			return;
		}

		final String msgId = data.getString("msgID");
		if (msgId == null || msgId.length() == 0) {
			AppData.getInstance(MyGcmListenerService.this).addGCMLog("msgID NULL");
			return;
		}

		final String type = data.getString("msgType");
		if (type == null || type.length() == 0) {
			AppData.getInstance(MyGcmListenerService.this).addGCMLog("msgType NULL");
			// The factory is installed before handing the bundle to the Pushwoosh base class, so
			// the notification for a message without msgType is built by MyPushwooshFactory.
			PushManager.getInstance(this).setNotificationFactory(new MyPushwooshFactory());
			super.onMessageReceived(from, data);
			return;
		}

		AppData.getInstance(MyGcmListenerService.this).addGCMLog("msgID: " + msgId + " msgType: " + type);

		// Type "04" needs prdNm. The name is URL-encoded because it becomes part of the link path,
		// in the form brdInfoNo_prdNo_name. For example, brdInfoNo "7", prdNo "12" and prdNm "a b"
		// give a link ending in "qna/7_12_a+b", and brdInfoNo also serves as the notification id.
		if ("04".equalsIgnoreCase(type)) {

			String title = data.getString("title");
			String message = data.getString("message");
			String productName = data.getString("prdNm");
			String brdInfoNo = data.getString("brdInfoNo");
			String prdNo = data.getString("prdNo");

			if (productName == null) return;
			try {
				productName = URLEncoder.encode(productName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			QNANotificationItemData qnaNotificationItemData = new QNANotificationItemData();
			qnaNotificationItemData.brdInfoNo = brdInfoNo;
			qnaNotificationItemData.prdNo = prdNo;
			qnaNotificationItemData.prdName = productName;
			createNotification(MyGcmListenerService.this, title, message, "eleveniapush://qna/" + brdInfoNo + "_" + prdNo + "_" + productName, null, null, brdInfoNo, type, qnaNotificationItemData);
			loadQNANotification();

		} else if ("01".equalsIgnoreCase(type) || "02".equalsIgnoreCase(type) || "08".equalsIgnoreCase(type) || "09".equalsIgnoreCase(type)) {

			// Order types need a title. The order number is used both as the link suffix and as
			// the notification id, so a missing ordNo puts "null" in the link.
			String title = data.getString("title");
			String message = data.getString("message");
			String orderNumber = data.getString("ordNo");

			if (title == null) return;
			String url = "eleveniapush://order/" + orderNumber;
			createNotification(MyGcmListenerService.this, title, message, url, null, null, orderNumber, type, null);
			loadOrderNotification();


		} else if (data.containsKey("content") && data.getString("content") != null && data.getString("content").length()  > 0) {
			// Promo content is built on the device with no fetch. Every bundle value is copied as
			// a string into the PushData map. PushNoticeInfoUpdateApi is still called afterwards
			// with a null listener, so its reply is not used.
			AppData.getInstance(MyGcmListenerService.this).addGCMLog("new promo");
			PushData pushData = new PushData();
			java.util.Map<String, String> map = new java.util.HashMap<>();
			for (String key : data.keySet()) map.put(key, data.getString(key));
			pushData.setBundle(map);
			if (data.containsKey("detailUrl")) {
				// The added part starts with "&", so the incoming detailUrl is expected to already
				// carry a query. For example, "x?id=5" becomes "x?id=5&appId=01&deviceId="
				// followed by the advertising id.
				pushData.detailUrl = String.format("%s&appId=%s&deviceId=%s", data.getString("detailUrl"), "01", ConvertUtil.toString(UserData.getAdvertisingId(this)));
			}
			processPushData(MyGcmListenerService.this, msgId, type, pushData);

			PushNoticeInfoUpdateApi api = new PushNoticeInfoUpdateApi(MyGcmListenerService.this, null);
			api.setMessage(msgId, type);
			api.execute();

		} else {
			// Any other type is fetched from the server, with one retry allowed.
			noticeInfo(MyGcmListenerService.this, msgId, type, true);
		}
	}



	/**
	 * Returns 1 for Wi-Fi, 2 for mobile, and 0 for no active network or any other type. It is used
	 * only in the retry log line.
	 */
	private static int getConnectivityStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (null != activeNetwork) {
			if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
				return 1;

			if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
				return 2;
		} 
		return 0;
	}

	/**
	 * Asks the server for the push content and casts the response to PushData for processPushData.
	 * On error with retry true, turnOnScreen calls back into this method with retry false, so a
	 * message is fetched at most twice. Cached results are ignored.
	 */
	public static void noticeInfo(final Context context, final String msgID, final String msgType, final boolean retry) {
		PushNoticeInfoUpdateApi api = new PushNoticeInfoUpdateApi(context,  new ApiListener() {

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
				PushData pushData = (PushData) apiResponse.json;
				if (pushData == null) {
					AppData.getInstance(context).addGCMLog("notice info failed: Push Data Null ");
					return;
				}
				processPushData(context, msgID, msgType, pushData);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
			}

			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {
				if (retry) {
					AppData.getInstance(context).addGCMLog("notice info retry: " + ConvertUtil.toString(errorMessage) + " :: connection: " + getConnectivityStatus(context));
					turnOnScreen(context, msgID, msgType);
				} else {
					AppData.getInstance(context).addGCMLog("notice info failed: " + ConvertUtil.toString(errorMessage));
				}
			}

        });

        api.setMessage(msgID, msgType);
        api.execute();


	}

	public static void processPushData(final Context context, final String msgID, final String msgType, final PushData pushData) {

		// A null errCode also fails here, because equalsIgnoreCase(null) returns false.
		if (!"0".equalsIgnoreCase(pushData.errCode)) {
			AppData.getInstance(context).addGCMLog("notice info failed: errorCode " + ConvertUtil.toString(pushData.errCode));
			return;
		}

		Calendar now = Calendar.getInstance();

		InboxItem inboxItem = new InboxItem();
		inboxItem.pushMsgNm = ConvertUtil.toLong(msgID);
		inboxItem.appPushTitle = pushData.title;
		inboxItem.image = pushData.bannerUrl;
		inboxItem.link = pushData.detailUrl;
		inboxItem.message = pushData.message;
		inboxItem.icon = pushData.thumbnailUrl;

		inboxItem.receiveDate = String.format(Locale.ENGLISH, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

		// All three callbacks end in the same badge update. The badge therefore reads the stored
		// inbox even when the promo fetch fails, and a negative unread count is clamped to 0.
		NotificationActivity.getPromo(context, new ApiListener() {
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
				apiListenerOnCached(api);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				InboxData inboxData = AppData.getInstance(context).getInbox();

				int unread = inboxData != null ? inboxData.getNotReadCount() : 0;

				if(unread < 0) unread = 0;

				ShortcutBadger.applyCount(context, unread);
			}

			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {
				apiListenerOnCached(api);
			}
		}, true);

		// The broadcast goes out before the expiry check, so listeners are notified even for an
		// expired push that never shows a notification.
		Intent broadcastIntent = new Intent(GCM_BROADCAST);
		LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);

		// pushExpiredDays is parsed with 1 as the fallback, and a negative value becomes 1. A
		// value of 0 is kept, so such a push expires at its pushDate. For example, with 3 days the
		// push is valid until pushDate plus 259,200,000 ms. A null pushDate skips the check.
		int expiredDays = ConvertUtil.toInt(pushData.pushExpiredDays, 1);

		if (expiredDays < 0)  expiredDays = 1;

		if (pushData.pushDate != null && (ConvertUtil.dateFromDDMMYYYYHHMMSS(pushData.pushDate) + expiredDays * 24 * 60 * 60 * 1000L) < Calendar.getInstance().getTimeInMillis()) {
			AppData.getInstance(context).addGCMLog("notice info failed: expired ");
			return;
		}

		AppData.getInstance(context).addGCMLog("notice info success ");
		createNotification(context, pushData.title, pushData.notiMessage, pushData.detailUrl, pushData.thumbnailUrl, pushData.bannerUrl, msgID, msgType, null);
	}

	/**
	 * Hands all fields, including the type-specific data object, to a new
	 * CustomNotificationManager, which builds and shows the custom-view notification.
	 */
	public static void createNotification(Context context, String title, String message, String url, String iconImage, String bannerImage, String msgID, String msgType, Object data) {
		CustomNotificationManager cmn = new CustomNotificationManager(context);
		cmn.setPushMessage(title, message, url, msgID, iconImage, bannerImage, msgType, data);
		cmn.createAndDisplayNotificationWithCustomView();
	}

	/**
	 * Acquires a bright wake lock that also turns the screen on, waits 5 s, and retries noticeInfo
	 * with no further retry. It then keeps the lock for another 10 s before releasing it, blocking
	 * the calling thread for about 15 s in total.
	 */
	public static void turnOnScreen(final Context context, final String msgID, final String msgType) {

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		@SuppressWarnings("deprecation")
		PowerManager.WakeLock screenOn = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
		screenOn.acquire();

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		noticeInfo(context, msgID, msgType, false);

		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		screenOn.release();


	}

	/**
	 * Runs only for a logged-in member and fetches page 1. On any outcome the badge is set to the
	 * inbox unread count plus QNA totalUnRead, clamped at 0, and GCM_BROADCAST is sent.
	 */
	private void loadQNANotification() {
		MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
		if (memberInfo == null || !memberInfo.isLogged()) return;

		QNANotificationApi api = new QNANotificationApi(this, new ApiListener() {
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
				apiListenerOnCached(api);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				InboxData inboxData = AppData.getInstance(MyGcmListenerService.this).getInbox();

				int unread = inboxData != null ? inboxData.getNotReadCount() : 0;

				QNANotificationData qnaNotificationData = AppData.getInstance(MyGcmListenerService.this).getQNANotificationData();

				if (qnaNotificationData != null) {
					unread += qnaNotificationData.totalUnRead;
				}

				if(unread < 0) unread = 0;

				ShortcutBadger.applyCount(MyGcmListenerService.this, unread);

				Intent broadcastIntent = new Intent(GCM_BROADCAST);
				LocalBroadcastManager.getInstance(MyGcmListenerService.this).sendBroadcast(broadcastIntent);

			}

			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {
				apiListenerOnCached(api);
			}
		});
		api.addParam("pageNum", "1");
		api.execute(true);
	}

	/**
	 * Same flow as loadQNANotification, except that the order data's totalUnRead is added to the
	 * inbox count.
	 */
	private void loadOrderNotification() {
		MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
		if (memberInfo == null || !memberInfo.isLogged()) return;

		OrderNotificationApi api = new OrderNotificationApi(this, new ApiListener() {
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
				apiListenerOnCached(api);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				InboxData inboxData = AppData.getInstance(MyGcmListenerService.this).getInbox();

				int unread = inboxData != null ? inboxData.getNotReadCount() : 0;

				OrderNotificationData orderNotificationData = AppData.getInstance(MyGcmListenerService.this).getOrderNotificationData();

				if (orderNotificationData != null) {
					unread += orderNotificationData.totalUnRead;
				}

				if(unread < 0) unread = 0;

				ShortcutBadger.applyCount(MyGcmListenerService.this, unread);

				Intent broadcastIntent = new Intent(GCM_BROADCAST);
				LocalBroadcastManager.getInstance(MyGcmListenerService.this).sendBroadcast(broadcastIntent);

			}

			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {
				apiListenerOnCached(api);
			}
		});
		api.addParam("pageNum", "1");
		api.execute(true);
	}
}
