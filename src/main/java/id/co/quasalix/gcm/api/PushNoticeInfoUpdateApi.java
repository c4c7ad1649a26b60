/*
 * Posts as JSON to the notice info endpoint with the device parameters and push key, and Gson
 * reads the reply directly into a PushData. Callers identify the message with setMessage after
 * construction.
 */
package id.co.quasalix.gcm.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class PushNoticeInfoUpdateApi extends PushSetUpdateApi {

    public PushNoticeInfoUpdateApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected void init() {
        GCMData gcmData = AppData.getInstance(context).getGCMData();
        if ( gcmData == null ) gcmData = new GCMData();
        addParam("pushKey", ConvertUtil.toString(gcmData.gcmKey), false);
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    /**
     * Adds msgId and msgType on top of the parameters set during construction, including the push
     * key.
     */
    public void setMessage(String msgId, String msgType){
        addParam("msgId", msgId, false);
        addParam("msgType", msgType, false);
    }

    @Override
    protected String getUrl() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN;
        url += "/api/push/noticeInfo.do";
        return url;
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<PushData>(){}.getType();
    }

    @Override
    protected String getName() {
        return "PushNoticeInfoUpdateApi";
    }
}
