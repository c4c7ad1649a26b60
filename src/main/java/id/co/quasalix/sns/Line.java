/*
 * Starts a LINE SDK login and reports the outcome to a hosting MainActivity through messages
 * posted to its handler after a 500 ms delay. The listener is built once in the constructor and
 * reads returnUrl and referrer only when the login finishes, so the setters still take effect if
 * called before the result arrives. On success the access token is stored in LineData and a
 * LINE_LOGGED message carries the return data. A cancel, a failure or a null future posts
 * LINE_FAILED with arg1 set to 1. A host that is not a MainActivity receives no message, although
 * on success the token is still stored.
 */
package id.co.quasalix.sns;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import id.co.quasalix.base.HandlerType;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.line.LineData;
import id.co.quasalix.util.ConvertUtil;

import java.util.Locale;

import jp.elvivan.android.sdk.LineSdkContextManager;
import jp.elvivan.android.sdk.login.LineLoginFuture;
import jp.elvivan.android.sdk.login.LineLoginFutureListener;
import jp.elvivan.android.sdk.model.AccessToken;

public class Line {
    private Activity activity;
    private String returnUrl;
    private LoginReferrer referrer;
    private LineLoginFutureListener lineLoginFutureListener;

    public Line(final Activity activity) {
        this.activity = activity;
        lineLoginFutureListener = future -> {
            switch (future.getProgress()) {
                case SUCCESS:
                    AccessToken accessToken = future.getAccessToken();
                    LineData.getInstance(activity).setAccessToken(accessToken);
                    if (activity instanceof MainActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putString("returnUrl", ConvertUtil.toString(returnUrl));
                        // The referrer travels as its enum ordinal, and the key is left out when
                        // referrer is null, so the receiver has to handle a missing key.
                        if (referrer != null) {
                            bundle.putInt("referrer", referrer.ordinal());
                        }
                        Message msg = new Message();
                        msg.what = HandlerType.LINE_LOGGED.ordinal();
                        msg.setData(bundle);
                        ((MainActivity) activity).handler.sendMessageDelayed(msg, 500L);
                    }
                    break;
                case CANCELED:
                case FAILED:
                    if (activity instanceof MainActivity) {
                        Message msg = new Message();
                        msg.what = HandlerType.LINE_FAILED.ordinal();
                        // Set to 1 in this branch and in the null-future branch alike, so both
                        // failure routes reach the handler in the same form.
                        msg.arg1 = 1;
                        ((MainActivity) activity).handler.sendMessageDelayed(msg, 500L);
                    }
                    break;
            }
        };
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setReferrer(LoginReferrer referrer) {
        this.referrer = referrer;
    }

    public void login() {
        LineLoginFuture lineLoginFuture = LineSdkContextManager.getSdkContext().getAuthManager().
                login(activity, new Locale("id"));
        if (lineLoginFuture != null) {
            // Removing the listener before adding it stops the same listener from being attached
            // twice if the SDK returns a future that already has it.
            lineLoginFuture.removeFutureListener(lineLoginFutureListener);
            lineLoginFuture.addFutureListener(lineLoginFutureListener);
        } else if (activity instanceof MainActivity) {
            Message msg = new Message();
            msg.what = HandlerType.LINE_FAILED.ordinal();
            msg.arg1 = 1;
            ((MainActivity) activity).handler.sendMessageDelayed(msg, 500L);
        }
    }
}
