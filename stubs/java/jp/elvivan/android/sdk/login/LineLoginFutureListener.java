/* Part of the LINE SDK stand-in (see ..LineSdkContextManager): told the outcome of a login. */
package jp.elvivan.android.sdk.login;

public interface LineLoginFutureListener {
    void loginComplete(LineLoginFuture future);
}
