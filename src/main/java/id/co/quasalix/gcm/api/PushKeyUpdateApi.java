/*
 * Posts the device's push key as JSON to the key endpoint, reusing the device parameters added by
 * the PushSetUpdateApi constructor. The reply is parsed straight into PushInfoData.
 */
package id.co.quasalix.gcm.api;

import android.content.Context;
import android.os.Build;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class PushKeyUpdateApi extends PushSetUpdateApi {

    public PushKeyUpdateApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected void init() {
        addParam("modelNm", Build.MODEL, false);
        addParam("mode", getMode(), false);
        GCMData gcmData = AppData.getInstance(context).getGCMData();
        // A missing GCMData is replaced by a fresh instance, so reading gcmKey never dereferences
        // null. The key sent is then whatever that default instance holds.
        if ( gcmData == null ) gcmData = new GCMData();
        addParam("pushKey", ConvertUtil.toString(gcmData.gcmKey), false);
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected String getUrl() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN;
        url += "/api/push/key.do";
        return url;
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<PushInfoData>(){}.getType();
    }

    @Override
    protected String getName() {
        return "PushKeyUpdateApi";
    }
}
