/*
 * POSTs the old and new passwords, which the caller adds as parameters, to the password-change
 * endpoint. isText marks the reply as text, so no Gson type is given. Nothing is cached, and
 * onResponse does nothing; ChangePasswordActivity handles the result code in its listener.
 */
package id.co.quasalix.myelevenia.manageaccount.password;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ChangePasswordApi extends PostApi {

    public ChangePasswordApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/member/modifyPwd.do";
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "ChangePasswordApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
    }
}
