/*
 * Fetches the signed-in member's menu data with a GET request tagged with the device's advertising
 * id, and stores it in AppData only when it belongs to the current session's account. The login
 * flow fires it with no listener after a successful sign-in.
 */
package id.co.quasalix.login;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class MemberInfoApi extends GetApi {

    public MemberInfoApi(Context context, ApiListener mListener) {
        super(context, mListener);
        addParam("deviceId", UserData.getAdvertisingId(context));
    }

    @Override
    protected String getName() {
        return "MemberInfo";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/menu/left";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<MemberInfo>>(){}.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse apiResponse) {
        // A reply with no memberInfo is ignored. Otherwise it is saved when no session email is
        // stored or when the emails match case-insensitively.
        MemberInfo resp = (MemberInfo)apiResponse.docs;
        if (resp == null || resp.memberInfo == null) return;

        Session session = AppData.getInstance(context).getSession();
        if (session == null || session.email == null || session.email.equalsIgnoreCase(resp.memberInfo.email)) {
            //Save MemberInfo
            AppData.getInstance(context).setMemberInfo(resp);
        }
    }

    @Override
    protected long getIntervalCache() {
        return 300000;
    }
}
