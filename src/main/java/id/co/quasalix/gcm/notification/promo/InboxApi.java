/*
 * Requests the promo push list for this device, sent with its advertising id, and stores the
 * result in AppData. Before storing, the result is merged with the inbox already stored, through
 * InboxData.copy. The cache interval is one hour, but force is set when nothing usable is stored
 * yet.
 */
package id.co.quasalix.gcm.notification.promo;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class InboxApi extends GetApi {
    public InboxApi(Context context, ApiListener apiListener) {
        super(context, apiListener);

        addParam("deviceId", UserData.getAdvertisingId(context));
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/push/list";
    }

    @Override
    protected long getIntervalCache() {
        InboxData localData = AppData.getInstance(context).getInbox();
        if(localData == null || localData.infoList == null) {
            // Nothing is stored to fall back on, so force is set before the one-hour interval is
            // returned.
            force = true;
        }
        return 3600000;
    }

    protected void onResponse(BaseApi api, ApiResponse apiResponse) {
        InboxData localData = AppData.getInstance(context).getInbox();
        InboxData data = (InboxData)apiResponse.docs;
        // copy receives the earlier stored inbox, which may be null on a first load, before the
        // new data replaces it.
        data.copy(context, localData);
        AppData.getInstance(context).setInbox(data);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<InboxData>>() {}.getType();
    }

    @Override
    protected String getName() {
        return "InboxApi";
    }
}
