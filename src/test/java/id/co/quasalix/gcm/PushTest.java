/*
 * Feeds data messages straight into a MyFirebaseMessagingService built by Robolectric. Results are
 * read from the shadow NotificationManager, from AppData's stored counts, and from the test
 * backend, queried with the WebView's session cookie. A tap is replayed by building the activity
 * from a notification's saved PendingIntent, and a reply by broadcasting its action intent with
 * RemoteInput results. Token registration is observed through the log lines the service writes,
 * and setUp stores a user with an advertising id before creating the service.
 */
package id.co.quasalix.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.CookieManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.gcm.fcm.MyFirebaseMessagingService;
import id.co.quasalix.gcm.notification.order.OrderNotificationData;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.WebViewActivity;

/**
 * Pushes as the push service delivers them to MyFirebaseMessagingService: each shows a
 * notification and brings the stored unread counts up to date; a tap on it opens the page it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application, shared by the service, AppData and the system service shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        AppState.fresh();
        // the advertising id the launcher stores, sent as the device's id
        UserData user = new UserData();
        user.advertisingId = "device-1";
        AppData.getInstance(app).setUserData(user);
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * Takes alternating keys and values; an odd count makes keyValues[i + 1] throw
     * ArrayIndexOutOfBoundsException. The built message goes to onMessageReceived directly, as the
     * push service would deliver it.
     */
    private void deliver(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("quasalix@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        service.onMessageReceived(message.build());
    }

    /** The notification shown with that title, null while there is none. */
    private Notification notification(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification with a matching EXTRA_TITLE is returned. A null title
        // argument throws here once any notification exists.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        }
        return null;
    }

    @Test
    public void orderPushShowsItAndCountsTheUnreadOrders() {
        Login.as("budi@example.com", "rahasia123");
        deliver("msgID", "9001", "msgType", "01", "title", "Pesanan dikirim", "message", "Pesanan 20240602-0003 dikirim", "ordNo", "20240602-0003");
        // The count is read only after the stored order data exists, so the read below cannot meet
        // a null.
        Calls.waitFor(() -> notification("Pesanan dikirim") != null && AppData.getInstance(app).getOrderNotificationData() != null);

        OrderNotificationData orders = AppData.getInstance(app).getOrderNotificationData();
        assertEquals(2, orders.totalUnRead);
    }

    @Test
    public void promoPushIsFetchedShownAndTappedOpen() {
        // Only the id and type are sent. The promo's title, awaited below, is not in the message,
        // so the service gets the content by its id.
        deliver("msgID", "7002", "msgType", "03");
        Calls.waitFor(() -> notification("Cicilan 0% Mokado") != null);
        // Two inbox promos are unread at this point, and the tap below brings the count to one.
        assertEquals(2, AppData.getInstance(app).getInbox().getNotReadCount());

        // The tap while the app runs from its launcher page: the promo's page opens.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainPageActivity.class);
        // The shadow ActivityManager reports one task based on MainPageActivity, and
        // StartFromNotificationActivity sees that as the running app.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent tap = shadowOf(notification("Cicilan 0% Mokado").contentIntent).getSavedIntent();
        // Only create runs, so the next activity is started already during onCreate.
        StartFromNotificationActivity start = Robolectric.buildActivity(StartFromNotificationActivity.class, tap).create().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.quasalix.co.id/mokado", next.getStringExtra("url"));
        assertEquals(1, AppData.getInstance(app).getInbox().getNotReadCount());
    }

    @Test
    public void expiredPromoUpdatesTheInboxWithoutNotification() {
        deliver("msgID", "7001", "msgType", "03");
        Calls.waitFor(() -> AppData.getInstance(app).getInbox() != null);
        // Advancing the main looper by a second gives any posted notification time to appear
        // before its absence is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, notification("Gajian Sale"));
    }

    @Test
    public void newTokenIsRegisteredAndReplacesTheOldOne() throws Exception {
        service.onNewToken("token-1");
        // Each registration logs one sendGCMKey line, so the count rises to 1 and then to 2.
        Calls.waitFor(() -> keysSent() == 1);
        service.onNewToken("token-2");
        Calls.waitFor(() -> keysSent() == 2);
        // the server now refuses the replaced key, so a daily check would ask for a new one
        assertTrue(get("/api/v3/app/push/appPushInfo?pushKey=token-1").contains("\"failure\":1"));
        assertTrue(get("/api/v3/app/push/appPushInfo?pushKey=token-2").contains("\"failure\":0"));
    }

    @Test
    public void qnaAnswerPushTakesAReplyThatIsPosted() {
        Login.as("budi@example.com", "rahasia123");
        deliver("msgID", "9002", "msgType", "04", "title", "Pertanyaan dijawab", "message", "Garansi resmi 1 tahun, kak.",
                "brdInfoNo", "503", "prdNo", "5001", "prdNm", "Smartphone Sinyal S9 6/128 GB");
        Calls.waitFor(() -> notification("Pertanyaan dijawab") != null);

        // the text typed into the notification's REPLY action, as the system hands it on
        Notification.Action reply = notification("Pertanyaan dijawab").actions[0];
        // The REPLY action sits at index 0, and its saved intent is what the system would fire.
        // The typed text goes under QNA_NOTIFICATION_KEY.
        Intent intent = shadowOf(reply.actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        typed.putCharSequence(NotificationBroadcastReceiver.QNA_NOTIFICATION_KEY, "Terima kasih, kak");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), intent, typed);
        app.sendBroadcast(intent);
        // The receiver is looked up after sending, so its shadow can report whether it went async.
        NotificationBroadcastReceiver receiver = (NotificationBroadcastReceiver) shadowOf(app).getReceiversForIntent(intent).get(0);
        // The notification is removed once the reply has been handled, and this wait depends on
        // that.
        Calls.waitFor(() -> notification("Pertanyaan dijawab") == null);
        assertTrue(get("/api/v3/app/myelevenia/myQnaDetail?brdInfoNo=503").contains("Terima kasih, kak"));
        // the broadcast stayed open after onReceive, so Android keeps the process, and ended with the post
        assertTrue(shadowOf(receiver).wentAsync());
        assertTrue(shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture().isDone());
    }

    /** Answers of the key registration the service logged. */
    private static long keysSent() {
        // Scans the whole log under that tag, so the count includes every registration made so far
        // in the test.
        return ShadowLog.getLogsForTag("abah").stream().filter(l -> l.msg.startsWith("sendGCMKey {")).count();
    }

    /** The server's answer, asked with the app's session cookie. */
    private static String get(String path) {
        try {
            URLConnection c = new URL(Backend.url() + path).openConnection();
            // getCookie returns null when the store has nothing for the backend, and the request
            // then goes without a Cookie header.
            String cookie = CookieManager.getInstance().getCookie(Backend.url());
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // An IOException, including one that getInputStream throws for an error status, fails
            // the test as an AssertionError that carries the cause.
            throw new AssertionError(e);
        }
    }
}
