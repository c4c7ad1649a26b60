/*
 * Describes the POST request that checks a member's password before a point withdrawal. The
 * constructor sets the method and type parameters and the member ID taken from AppData. No
 * password parameter is added here. The JSON body is parsed directly into ConfirmPassword, and the
 * listener handles the result because onResponse is empty.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ConfirmPasswordApi extends PostApi {


    public ConfirmPasswordApi(Context context, ApiListener listener) {
        super(context, listener);

        // Fixed parameters sent with every request from this class.
        addParam("method", "confirmPWD");
        addParam("type", "EDIT");

        // memID is added only when a member is stored and logged in. Otherwise the request goes
        // out without it.
        final MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if(memberInfo != null && memberInfo.isLogged()) {
            addParam("memID", memberInfo.memberInfo.email, false);
        }
    }

    @Override
    protected String getName() {
        return "ConfirmPasswordApi";
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }

    @Override
    protected boolean isJSONApi()
    {
        return true;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/member/confirmPWDForWithdraw.do";
    }

    @Override
    protected Type getGsonType() {
        // Parsed straight into ConfirmPassword, with no ApiResponse wrapper.
        return new TypeToken<ConfirmPassword>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        // A zero cache interval, as with the other POST calls in this package.
        return 0;
    }
}
