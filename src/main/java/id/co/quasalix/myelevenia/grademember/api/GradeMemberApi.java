/*
 * Requests member grade info from the secure API domain through the GetApi base class and names
 * the request GradeMember. Gson parses the body into ApiResponse<GradeMember> using the type from
 * getGsonType. onResponse then takes the parsed docs and stores them in AppData for other screens
 * to read.
 */
package id.co.quasalix.myelevenia.grademember.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class GradeMemberApi extends GetApi {

    public GradeMemberApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/grade-info";
    }

    @Override
    protected String getName() {
        return "GradeMember";
    }

    @Override
    protected long getIntervalCache() {
        // Cache interval in milliseconds: 1000 × 60 × 5 = 300000, which is five minutes.
        return 1000 * 60 * 5;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // The cast holds only because getGsonType declares GradeMember as the docs type. If the
        // two disagree, this line throws ClassCastException.
        GradeMember gradeMember = (GradeMember) response.docs;
        AppData.getInstance(context).setGradeMember(gradeMember);
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument GradeMember available at
        // runtime, which a plain class literal would lose.
        return new TypeToken<ApiResponse<GradeMember>>() {
        }.getType();
    }
}
