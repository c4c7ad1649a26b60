/*
 * Sends a user's LINE profile and the stored access token to the login/line endpoint and expects
 * an ApiResponse wrapping LineResult. Callers build it with a listener, call setProfile to add the
 * request parameters, then execute it. The listener receives the parsed result, because onResponse
 * here does nothing.
 */
package id.co.quasalix.login.line;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.CUtil;

import java.lang.reflect.Type;

import jp.elvivan.android.sdk.model.AccessToken;
import jp.elvivan.android.sdk.model.Profile;

public class LineInfoApi extends GetApi {

    @Override
    protected String getName() {
        return "LineInfoApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/login/line";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<LineResult>>(){}.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
    }

    public LineInfoApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    public void setProfile(Profile profile) {
        addParam("mid", CUtil.convertToString(profile.mid));
        addParam("displayName", CUtil.convertToString(profile.displayName));
        addParam("pictureUrl", CUtil.convertToString(profile.pictureUrl));

        // The token comes from LineData, so setAccessToken must have run, in this process or an
        // earlier one, for it to be sent. When no token is stored, the accessToken parameter is
        // left out entirely.
        AccessToken mAccessToken = LineData.getInstance(context).getAccessToken();
        if(mAccessToken != null){
            addParam("accessToken", CUtil.convertToString(mAccessToken.accessToken));
        }
    }
}
