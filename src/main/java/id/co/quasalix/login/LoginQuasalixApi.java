/*
 * Builds the login POST request. The constructor seeds default form fields, and the setters add
 * email, password and return URL before the request is sent. getAuthMethod, getPasswordKey and
 * getType are hooks that a subclass can override. They run during construction, before any
 * subclass fields are initialized, so overrides must not depend on those fields. The URL is the
 * preloaded auth link when present, and otherwise the login path on the secure domain.
 */
package id.co.quasalix.login;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.cache.Preload;

import java.lang.reflect.Type;

public class LoginQuasalixApi extends PostApi {
    public LoginQuasalixApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
        // This is the default returnURL, and setReturnUrl adds the same key again with the
        // caller's value.
        addParam("returnURL", APIResManager.SECURE_API_QUASALIX_DOMAIN);
        addParam("authMethod", getAuthMethod());
        addParam("memoryID", "on");
        addParam("keepLOGIN", "on");
        addParam("type", getType());
    }

    public void setEmail(String email) {
        addParam("email", email, false);
    }

    public void setPassword(String password) {
        // The password goes under the key returned by getPasswordKey, so a subclass can rename the
        // field.
        addParam(getPasswordKey(), password, false);
    }

    public void setReturnUrl(String returnUrl) {
        addParam("returnURL", returnUrl, false);
    }

    @Override
    protected String getUrl() {
        Preload preload = AppData.getInstance(context).getPreload();
        return (preload != null && preload.link != null && preload.link.auth != null) ? preload.link.auth : APIResManager.SECURE_API_QUASALIX_DOMAIN + "/login.do";
    }

    protected String getAuthMethod() {
        return "login";
    }

    @Override
    protected int getConnectionTimeout() {
        return 20;
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    protected String getPasswordKey() {
        return "ordScrtNO";
    }

    protected String getType() {
        return "";
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse response) {

    }

    @Override
    protected String getName() {
        return "LoginApi";
    }
}
