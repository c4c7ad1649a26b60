/*
 * Posts a request to resend the account verification email. The caller must add the loginId
 * parameter and reads the reply in its own listener, because onResponse here does nothing.
 */
package id.co.quasalix.login;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ResendVerificationApi extends PostApi{

    public ResendVerificationApi(Context context, ApiListener mListener) {
        super(context, mListener);
    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN +
                "/register/personalinfomation/reSendEmailCert.do";
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    /**
     * The caller compares the raw reply with Y, so this call returns text.
     */
    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
