/*
 * Posts the application and hardware ids to the Emarsys logout endpoint for
 * EmarsysSingleton.setLogoutUserLogoutEndPoint. sendWithPost sets basic auth from EmarsysSingleton
 * and removes the Content-Encoding header before PostApi sends. Connection retries are off, the
 * cache interval is zero, and the reply is handled as text with no Gson type.
 */
package id.co.quasalix.emarsys;

import android.content.Context;
import android.util.Log;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class EmarsysLogoutEndPointApi extends PostApi {

    public EmarsysLogoutEndPointApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return "https://push.eservice.emarsys.net/api/mobileengage/v2/users/logout";
    }

    @Override
    protected String getName() {
        return "EmarsysLogoutEndPointApi";
    }

    @Override
    public void execute() {
    }

    @Override
    protected void sendWithPost() {
        // Credentials come from EmarsysSingleton at send time, the same pair the login and message
        // requests use.
        setBasicAuth(EmarsysSingleton.getUsername(), EmarsysSingleton.getPasswordAuth());
        this.builder.removeHeader("Content-Encoding");
        super.sendWithPost();
    }

    @Override
    protected boolean canRetryOnConnectionFailure() {
        return false;
    }

    @Override
    protected long getIntervalCache() {
        return 0L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // Only logs the reply; the request is built with a null listener.
        Log.d("emarsys", "logout end point : " + ConvertUtil.toString(response.json));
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
}
