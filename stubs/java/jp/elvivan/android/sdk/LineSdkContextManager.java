/*
 * Stand-in for the LINE sign-in SDK (jp.elvivan.android.sdk; only its internal client a.a.a_2 is in
 * the source). A sign-in service is not rebuilt: a login here is cancelled at once, and the profile
 * call fails, unless a test has signed a user in first (login.LineAuthManager.setNextLogin).
 */
package jp.elvivan.android.sdk;

public class LineSdkContextManager {
    private static final LineSdkContext sdkContext = new LineSdkContext();

    public static LineSdkContext getSdkContext() {
        return sdkContext;
    }
}
