package id.co.quasalix.gcm.notification.qa;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

/**
 * Fetches the Q&A inbox with GET. The pages loaded are stored in AppData, and QAFragment draws from
 * there.
 */
public class QNANotificationApi extends GetApi {

    public QNANotificationApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/push/inbox/qna";
    }

    @Override
    protected String getName() {
        return "QNANotificationApi";
    }

    @Override
    protected long getIntervalCache() {
        // only the first page is cached, for one hour
        int page = ConvertUtil.toInt(getParam("pageNum"));
        // Page 1 gets 3,600,000 ms. Any later page gets 0.
        long time = page > 1 ? 0L : 3600 * 1000L;

        return time;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // Page 1 replaces the stored data; a later page of 20 follows the earlier pages kept from
        // it, so QAFragment's paging and empty view read every page loaded so far.
        QNANotificationData qnaNotificationData = (QNANotificationData) response.docs;
        int page = ConvertUtil.toInt(getParam("pageNum"));
        QNANotificationData stored = AppData.getInstance(context).getQNANotificationData();
        if (page > 1 && qnaNotificationData != null && qnaNotificationData.list != null && stored != null && stored.list != null) {
            stored.list.subList(Math.min((page - 1) * 20, stored.list.size()), stored.list.size()).clear();
            stored.list.addAll(qnaNotificationData.list);
            qnaNotificationData.list = stored.list;
        }

        AppData.getInstance(context).setQNANotificationData(qnaNotificationData);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<QNANotificationData>>() {
        }.getType();
    }
}
