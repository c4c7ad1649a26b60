/*
 * Part of the LINE SDK stand-in (see ..LineSdkContextManager): the outcome of a login. A listener
 * added after the outcome is known is told at once.
 */
package jp.elvivan.android.sdk.login;

import java.util.ArrayList;
import java.util.List;

import jp.elvivan.android.sdk.model.AccessToken;

public class LineLoginFuture {

    public enum ProgressOfLogin {
        STARTED, SUCCESS, CANCELED, FAILED
    }

    private final List<LineLoginFutureListener> listeners = new ArrayList<>();
    private ProgressOfLogin progress = ProgressOfLogin.STARTED;
    private AccessToken accessToken;

    public ProgressOfLogin getProgress() {
        return progress;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void addFutureListener(LineLoginFutureListener listener) {
        if (progress == ProgressOfLogin.STARTED) listeners.add(listener);
        else listener.loginComplete(this);
    }

    public void removeFutureListener(LineLoginFutureListener listener) {
        listeners.remove(listener);
    }

    void complete(ProgressOfLogin progress, AccessToken accessToken) {
        this.progress = progress;
        this.accessToken = accessToken;
        for (LineLoginFutureListener l : new ArrayList<>(listeners)) l.loginComplete(this);
        listeners.clear();
    }
}
