/*
 * Fetches the My Quasalix member info with a GET request and merges each parsed response into the
 * member info held in AppData. The merge happens only when the response carries member info and
 * the stored session has either no email or an email matching the response's. In every other case
 * the response is not applied.
 */
package id.co.quasalix.myelevenia;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class MyQuasalixApi extends GetApi {

    public MyQuasalixApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/menu/myelevenia?from=mw";
    }

    @Override
    protected String getName() {
        return "MyQuasalixApi";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<MemberInfo>>() {
        }.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        MemberInfo updatedMemberInfo = (MemberInfo) response.docs;

        if (updatedMemberInfo == null || updatedMemberInfo.memberInfo == null) {
            return;
        }

        Session session = AppData.getInstance(context).getSession();
        // An email that differs from the response email only in letter case still counts as a
        // match, because the comparison ignores case.
        boolean isGuest = session == null || session.email == null || session.email.equalsIgnoreCase(updatedMemberInfo.memberInfo.email);

        if (!isGuest) {
            return;
        }

        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null) {
            // When nothing is stored yet, a new MemberInfo is created and filled by copy before it
            // is saved.
            memberInfo = new MemberInfo();
        }
        memberInfo.copy(updatedMemberInfo);

        AppData.getInstance(context).setMemberInfo(memberInfo);
    }

    @Override
    protected long getIntervalCache() {
        return 3000000;
    }
}
