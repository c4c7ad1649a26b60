package id.co.quasalix.login.line;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.login.LoginQuasalixApi;

/**
 * Login through the shared quasalix login flow, using the "sns" type and "snsLogin" auth method.
 */
public class LoginLineApi extends LoginQuasalixApi{
    public LoginLineApi(Context context, ApiListener listener) {
        super(context,listener);
        // Registers accessToken as an empty parameter when the request is built.
        addParam("accessToken","");
    }

    @Override
    protected String getAuthMethod() {
        return "snsLogin";
    }

    @Override
    protected String getName() {
        return "LoginLineApi";
    }

    @Override
    protected String getType() {
        return "sns";
    }

    @Override
    protected String getPasswordKey() {
        return "SNS_Id";
    }

}
