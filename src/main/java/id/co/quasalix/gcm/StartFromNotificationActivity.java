/*
 * Activity with no UI that cancels the tapped notification, works out a target, routes the user
 * and finishes, all in onCreate. A push tap supplies the URL directly and marks the message read
 * in the cached inbox. A link instead yields prdNo from its query, which is turned into a
 * product-detail URL. When getTaskStatus finds no app task, MainPageActivity opens as a new task
 * with that URL. Otherwise tracking events fire and either the product page, after a
 * ProductDetailApi call, or a web view opens.
 */
package id.co.quasalix.gcm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.emarsys.EmarsysSingleton;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.pdp.api.ProductDetailApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.WebViewActivity;

import java.util.List;

public class StartFromNotificationActivity extends Activity {
    /**
     * Returned by getTaskStatus when no task of this package other than this activity's own is
     * found; 0 and 1 are its other results.
     */
    private final int TASK_NONE = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // url stays empty when there is neither a push URL nor a query with a numeric prdNo, and
        // an empty url makes the existing-task branch skip all routing.
        String url = "";
        String prdNo = null;

        // clear notification message from tray
        if (intent.hasExtra(CustomNotificationManager.PUSH_INTENT_MSG_ID)) {
            // Tapping an action such as DETAIL does not auto-cancel the notification, so it is
            // removed here using the same id conversion the sender used.
            int msgId = ConvertUtil.toInt(intent.getStringExtra(CustomNotificationManager.PUSH_INTENT_MSG_ID));
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(msgId);
        }

        // pushIntentUrl opens when user clicks notification
        if (intent.hasExtra(CustomNotificationManager.PUSH_INTENT_URL)) {
            url = intent.getStringExtra(CustomNotificationManager.PUSH_INTENT_URL);

            String msg = intent.getStringExtra(CustomNotificationManager.PUSH_INTENT_TITLE);
            String banner = intent.getStringExtra(CustomNotificationManager.PUSH_INTENT_BANNER);
            InboxData data = AppData.getInstance(StartFromNotificationActivity.this).getInbox();
            if (data != null)
                try {
                    // An OutOfMemoryError while marking the message read is swallowed so that
                    // routing below still runs.
                    data.read(StartFromNotificationActivity.this, msg, banner);
                } catch (OutOfMemoryError ignored) { }
        } else {
            // no push url: the activity was opened from a link, read the product number from its query
            Uri uri = intent.getData();
            if (uri != null) {
                String appLinkQuery = uri.getQuery();

                // Example: the query a=1&prdNo=12345&b=2 matches, and replaceAll with $2 leaves
                // 12345. The greedy first group settles on the last prdNo= that is followed by
                // digits. prdNo=abc does not match, so url stays empty.
                if (appLinkQuery != null && appLinkQuery.trim().length() > 0 && appLinkQuery.matches("(.*prdNo=)([0-9]+)(.*)")) {
                    // getting prdNo from uri query that will be used to load product information before go to product detail page
                    prdNo = appLinkQuery.replaceAll("(.*prdNo=)([0-9]+)(.*)", "$2");
                    url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDetail.do?prdNo=" + prdNo;
                }
            }
        }

        // The result depends on whether, and at which position, a task of this app is running.
        int taskStatus = getTaskStatus(StartFromNotificationActivity.this);
        if (taskStatus == TASK_NONE) {
            // The url, which may be empty, is passed on together with a source label.
            MainPageActivity.openAsNewTask(this, url, "From notification pushed message");
        } else {
            if (!url.equals("")) {
                // send tracker to appsflyer
                AppsFlyerLib.getInstance().trackEvent(this, "af_opened_from_push_notification", null);
                // send tracker to google analytic
                String msg = intent.getStringExtra(CustomNotificationManager.PUSH_INTENT_TITLE);
                if (msg != null && msg.length() > 0)
                    HGoogleAnalyticWrapperSingleton.getInstance(this).sendClickEvent("Click_PagePushApp", msg);
                // open product detail page if prdNo is available otherwise open webview
                if (prdNo != null) {
                    // A one-element array is used because the anonymous listener can only capture
                    // effectively final locals, and prdNo is assigned twice above.
                    String[] productNumber = {prdNo};
                    ProductDetailApi api = new ProductDetailApi(this, new ApiListener() {
                        @Override
                        public void apiListenerOnError(BaseApi baseApi, String errMessage) {

                        }

                        @Override
                        public void apiListenerOnCached(BaseApi baseApi) {
                            // The response path also lands here and ignores the response object,
                            // reading the product detail back from AppData by number.
                            String productNo = productNumber[0];
                            ProductDetailData response = AppData.getInstance(StartFromNotificationActivity.this).getProductDetailData(productNo);
                            Product product = new Product();
                            product.copy(response);
                            ProductDetailPageActivity.open(StartFromNotificationActivity.this, product, GlideImageView.getImageUrl(StartFromNotificationActivity.this, product.image), null);
                        }

                        @Override
                        public void apiListenerOnResponse(BaseApi baseApi, ApiResponse response) {
                            apiListenerOnCached(baseApi);
                        }
                    });
                    api.setId(prdNo);

                    api.execute();
                } else {
                    WebViewActivity.open(this, url);
                }

                // Reached only in an existing task with a non-empty url; the new-task branch does
                // not pass the intent here.
                EmarsysSingleton.getInstance(this).setOpenMessage(intent);
            }
        }

        // Finishing at once keeps this activity with no UI off the back stack; the product page is
        // still opened later from the API callback.
        finish();
    }

    /**
     * Walks up to 100 running tasks in the order returned, counting positions while skipping tasks
     * based on this activity. Returns TASK_NONE if the list is null or no other task is based in
     * package id.co.quasalix, 0 if such a task comes first, and 1 if one appears only further
     * down. Example: for tasks [this activity, MainPage], count goes to -1 and back to 0, and
     * MainPage is found at 0, so the result is 0. For tasks [another app, MainPage], count is 1 at
     * MainPage, so the result is 1.
     */
    public int getTaskStatus(Context context) {
        boolean isAppStack = false;
        boolean isActivity = false;
        ActivityManager taskManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> allTasks = taskManager.getRunningTasks(100);
        if (allTasks == null) {
            return TASK_NONE;
        }

        int count = 0;
        for (ActivityManager.RunningTaskInfo aTask : allTasks) {
            String packageName = aTask.baseActivity.getPackageName();
            String mainClassName = aTask.baseActivity.getClassName();

            if ("id.co.quasalix".equals(packageName)) {
                if (mainClassName.equals(StartFromNotificationActivity.class.getName())) {
                    //Current Activity to get Push Data
                    count--;
                } else {
                    isAppStack = true;
                    if (count == 0) {
                        isActivity = true;
                        break;
                    }
                }
            }
            count++;
        }

        if (!isAppStack) {
            return TASK_NONE;
        } else {
            if (isActivity) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
