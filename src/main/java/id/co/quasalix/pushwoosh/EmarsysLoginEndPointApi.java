/*
 * Posts a login call to the mobile-engage users/login URL as text with basic auth, taking its
 * credentials from EmarsysSingleton. EmarsysSingleton also fills in the params and calls execute.
 * The response is only logged, connection failures are not retried and the cache interval is 0.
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

public class EmarsysLoginEndPointApi extends PostApi {
    public EmarsysLoginEndPointApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected void sendWithPost() {
        // Credentials are set and the Content-Encoding header is dropped before
        // super.sendWithPost() runs, so the parent works from the changed builder.
        setBasicAuth(EmarsysSingleton.getUsername(), EmarsysSingleton.getPasswordAuth());
        builder.removeHeader("Content-Encoding");

        super.sendWithPost();

        // EmarsysSingleton adds eleven params for a member login and nine for an anonymous one, so
        // this count only decides which message is logged.
        if (getParams().size() == 11) {
            Log.d("emarsys", "login end point user logged in");
        } else
            Log.d("emarsys", "login end point user not logged in");
    }

    @Override
    protected boolean canRetryOnConnectionFailure() {
        return false;
    }

    @Override
    protected String getUrl() {
        return "https://push.eservice.emarsys.net/api/mobileengage/v2/users/login";
    }

    @Override
    protected String getName() {
        return "EmarsysLoginEndPointApi";
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        Log.d("emarsys", "login end point : " + ConvertUtil.toString(response.json));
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
