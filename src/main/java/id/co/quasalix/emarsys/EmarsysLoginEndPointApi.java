/*
 * Posts device data, plus the member's contact field when known, to the Emarsys login endpoint.
 * sendWithPost sets basic auth from EmarsysSingleton's username and password and removes the
 * Content-Encoding header before PostApi sends, then logs which login branch the param count
 * shows. Connection retries are off, the cache interval is zero, and the reply is handled as text
 * with no Gson type.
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

public class EmarsysLoginEndPointApi extends PostApi {

    public EmarsysLoginEndPointApi(Context context, ApiListener listener) {
        super(context, listener);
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
    public void execute() {
    }

    @Override
    protected void sendWithPost() {
        // Credentials are read from EmarsysSingleton on every send, not stored when the request is
        // built.
        setBasicAuth(EmarsysSingleton.getUsername(), EmarsysSingleton.getPasswordAuth());
        this.builder.removeHeader("Content-Encoding");
        super.sendWithPost();

        // Eleven params means the contact fields of a logged-in member were added
        if (getParams().size() == 11) {
            Log.d("emarsys", "login end point user logged in");
        } else {
            Log.d("emarsys", "login end point user not logged in");
        }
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
        // Only logs the reply text; EmarsysSingleton creates these requests with a null listener.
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
