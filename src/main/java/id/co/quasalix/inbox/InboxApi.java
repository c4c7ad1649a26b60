/*
 * Fetches the push-message list and stores it in AppData as the shared inbox. The response is
 * parsed as an Inbox, keeps the two dates from the stored copy, and goes through getLastStatus and
 * push before it is saved. The cache interval returned here is one hour.
 */
package id.co.quasalix.inbox;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.inbox.cache.Inbox;

import java.lang.reflect.Type;

public class InboxApi extends GetApi {
    public InboxApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/push/list";
    }

    @Override
    protected String getName() {
        return "InboxApi";
    }

    @Override
    protected long getIntervalCache() {
        // 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
        return 60 * 60 * 1000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        Inbox oldInbox = Inbox.of(AppData.getInstance(context).getInbox());

        // The cast relies on getGsonType, which makes docs deserialize as an Inbox.
        Inbox inbox = (Inbox) response.docs;
        // The dates are kept from the stored copy, so they survive a refresh instead of being
        // replaced by the server response; the first-install date also feeds the next request's
        // installdate.
        if(oldInbox != null){
            inbox.lastPullDate = oldInbox.lastPullDate;
            inbox.firstInstallDate = oldInbox.firstInstallDate;
        }
        inbox.getLastStatus(context);
        inbox.push(context);

        AppData.getInstance(context).setInbox(inbox.toData());
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Inbox>>() {
        }.getType();
    }
}
