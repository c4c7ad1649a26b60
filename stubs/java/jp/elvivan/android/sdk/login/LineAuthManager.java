/*
 * Part of the LINE SDK stand-in (see ..LineSdkContextManager): sign-in. No sign-in service is here,
 * so a login is cancelled, unless a test has called setNextLogin: then that one login succeeds with
 * the test's token and the user's profile is the test's.
 */
package jp.elvivan.android.sdk.login;

import android.app.Activity;

import java.util.Locale;

import jp.elvivan.android.sdk.model.AccessToken;
import jp.elvivan.android.sdk.model.Profile;

public class LineAuthManager {
    private AccessToken nextToken;
    private Profile nextProfile;
    private Profile profile;

    public LineLoginFuture login(Activity activity, Locale locale) {
        LineLoginFuture future = new LineLoginFuture();
        if (nextToken == null) {
            future.complete(LineLoginFuture.ProgressOfLogin.CANCELED, null);
        } else {
            profile = nextProfile;
            future.complete(LineLoginFuture.ProgressOfLogin.SUCCESS, nextToken);
        }
        nextToken = null;
        nextProfile = null;
        return future;
    }

    /** For tests: the next login succeeds as this user. */
    public void setNextLogin(AccessToken token, Profile profile) {
        nextToken = token;
        nextProfile = profile;
    }

    public Profile getProfile() {
        return profile;
    }
}
