/*
 * Handles the REPLY action of type-04 notifications. It reads the typed text, checks that a member
 * is logged in, fetches the member's biodata and posts the text through MyQNAPost. The failure
 * checks and every outcome of the post end in cancel, which removes the notification and finishes
 * the async broadcast. Instance fields carry the message id, the JSON payload and the
 * PendingResult from onReceive to the API callbacks.
 */
package id.co.quasalix.gcm;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.gcm.notification.qa.QNANotificationItemData;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.myelevenia.qna.MyQNAPost;
import id.co.quasalix.util.ConvertUtil;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    public static final String QNA_NOTIFICATION_KEY = "QNA_REPLY";
    public static final String NOTIFICATION_MESSAGE_ID = "MSG_ID";
    public static final String NOTIFICATION_MESSAGE_DATA = "MSG_DATA";

    /**
     * Converted from MSG_ID the same way the sender derived the notification id, so cancel removes
     * the matching notification.
     */
    private int msgId;
    private String data;
    /**
     * This stays null until goAsync runs, so a cancel that comes before the API call only removes
     * the notification.
     */
    private PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        msgId = ConvertUtil.toInt(intent.getStringExtra(NOTIFICATION_MESSAGE_ID));
        if (QNA_NOTIFICATION_KEY.equals(intent.getAction())) {
            data = intent.getStringExtra(NOTIFICATION_MESSAGE_DATA);
            // Without a payload no reply is attempted and the notification is left in place.
            if (data != null && data.length() != 0) {
                replyQna(context, intent);
            }
        }
    }

    private void cancel(Context context) {
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(msgId);
        if (pendingResult != null) pendingResult.finish();
    }

    private void replyQna(final Context context, Intent intent) {
        // Below API 20 there are no RemoteInput results, and the sender never adds the REPLY
        // action there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) return;

        Bundle results = RemoteInput.getResultsFromIntent(intent);
        if (results == null) {
            cancel(context);
            return;
        }

        // If the text is empty, the notification is cancelled without posting anything.
        final String text = ConvertUtil.toString(results.getCharSequence(QNA_NOTIFICATION_KEY));
        if (text.length() == 0) {
            cancel(context);
            return;
        }

        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            cancel(context);
            return;
        }

        // Biodata supplies memNo for the post, and both the cached path and the fresh path lead to
        // doSubmitQNA.
        BiodataApi biodataApi = new BiodataApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String errMessage) {
                cancel(context);
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
                BiodataDetail bioData = AppData.getInstance(context).getBiodataDetail();
                doSubmitQNA(context, bioData, text);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse response) {
                // docs is cast directly to BiodataDetail, so the BiodataApi response must carry
                // that type.
                BiodataDetail bioData = (BiodataDetail) response.docs;
                doSubmitQNA(context, bioData, text);
            }
        });
        // The reply is posted after onReceive returns; the broadcast stays open until cancel.
        pendingResult = goAsync();
        // The call starts only after goAsync, so pendingResult is already stored when any callback
        // reaches cancel and finishes it.
        biodataApi.execute();
    }

    private void doSubmitQNA(final Context context, BiodataDetail bioData, String content)  {
        if (bioData == null || bioData.details == null) {
            cancel(context);
            return;
        }

        Gson gson = new Gson();
        // data holds the JSON that CustomNotificationManager wrote from mExtra; its brdInfoNo,
        // prdNo and prdName fill the params below.
        QNANotificationItemData item = gson.fromJson(data, new TypeToken<QNANotificationItemData>() {}.getType());
        // The error, cached and response callbacks all end in cancel, so the notification is
        // removed and the broadcast finished whatever the post's outcome.
        MyQNAPost api = new MyQNAPost(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String errMessage) {
                apiListenerOnCached(baseApi);
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
                cancel(context);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse response) {
                apiListenerOnCached(baseApi);
            }
        });
        api.addParam("memNo", bioData.details.memNO);
        api.addParam("brdInfoNo", "");
        api.addParam("qnaDtlsCd", "01");
        api.addParam("flag", "myPrdQna");
        api.addParam("brdInfoNoRoot", item.brdInfoNo);
        api.addParam("hgrnkBrdInfoNo", item.brdInfoNo);
        api.addParam("brdInfoClfNo", item.prdNo);
        api.addParam("prdNo", item.prdNo);
        api.addParam("brdInfoSbjct", item.prdName);
        api.addParam("secretYn", "N");
        // The user's own text is the only param added with the extra false argument; the fixed
        // values above use the two-argument form.
        api.addParam("brdInfoCont", content, false);
        api.execute();
    }
}
