/* Part of the LINE SDK stand-in (see ..LineSdkContextManager): a signed-in user's token (kept as JSON by the app). */
package jp.elvivan.android.sdk.model;

public class AccessToken {
    public String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
