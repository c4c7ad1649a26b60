/*
 * Checks the member's password with the server before account edits. Callers first call
 * setPassword, then call validation, which returns an error message or null and, on success, adds
 * the member's email as memID; the request should run only after a null result. The JSON reply is
 * parsed into ConfirmPassword, and checkCallback maps its result code to a user-facing message,
 * with null meaning success.
 */
package id.co.quasalix.myelevenia.manageaccount.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ConfirmPasswordApi extends GetApi {

    public ConfirmPasswordApi(Context context, ApiListener listener) {
        super(context, listener);
        addParam("type", "EDIT");
        addParam("method", "confirmPWD");
    }

    /**
     * Returns a user-facing message on failure, or null when the request may go ahead. A missing
     * memScrtNO and an empty one give the same message.
     */
    public String validation() {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();

        if (memberInfo != null && memberInfo.isLogged()) {
            if (params == null || !params.containsKey("memScrtNO")) {
                return "Silahkan masukkan password.";
            } else if (params.get("memScrtNO").length() == 0) {
                return "Silahkan masukkan password.";
            }
            // memID is added only after the session and password checks pass, so validation must
            // run before execute.
            addParam("memID", memberInfo.memberInfo.email);
        } else {
            return "Session expired. Silahkan login kembali";
        }
        return null;
    }

    public String checkCallback(ConfirmPassword confirmPassword) {
        if ("RSLT_NOT_EQUALS_PWD".equalsIgnoreCase(confirmPassword.result)) {
            return "Password tidak sesuai.";
        } else if ("RSLT_NOT_BUYER".equalsIgnoreCase(confirmPassword.result)) {
            return "Anggota pembeli perorangan hanya diperbolehkan untuk mengubah / menghentikan info anggota.";
        } else if (!"RSLT_SUCCESS".equalsIgnoreCase(confirmPassword.result)) {
            return "Akses tidak diperbolehkan";
        }
        return null;
    }

    /**
     * Must be called before validation, which looks for this parameter.
     */
    public void setPassword(String password) {
        addParam("memScrtNO", password);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/member/confirmPWDAjax.do";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ConfirmPassword>() {
        }.getType();
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "ConfirmPasswordApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }
}
