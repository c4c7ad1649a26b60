/*
 * Reports a message-open event to the mobile-engage events/message_open URL, using the same
 * basic-auth credentials and text response handling as the login and logout calls.
 * EmarsysSingleton.setOpenMessage adds the application ID, the hardware ID and, when it finds one,
 * the sid before execute. The reply is only logged, and the call is not retried on connection
 * failure.
 */
package id.co.quasalix.pushwoosh;

import android.content.Context;
import android.util.Log;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class EmarsysMessageEndPointApi extends PostApi {
    public EmarsysMessageEndPointApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected void sendWithPost() {
        // Setting auth and removing Content-Encoding must come before super.sendWithPost(), which
        // runs with whatever builder holds at that point.
        setBasicAuth(EmarsysSingleton.getUsername(), EmarsysSingleton.getPasswordAuth());
        builder.removeHeader("Content-Encoding");

        super.sendWithPost();
    }

    @Override
    protected String getUrl() {
        return "https://push.eservice.emarsys.net/api/mobileengage/v2/events/message_open";
    }

    @Override
    protected String getName() {
        return "EmarsysMessageEndPointApi";
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        Log.d("emarsys", "open message end point : " + ConvertUtil.toString(response.json));
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected boolean isUsingBasicAuth() {
        return true;
    }

    @Override
    protected boolean canRetryOnConnectionFailure() {
        return false;
    }
}
