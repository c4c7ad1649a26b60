/* Part of the LINE SDK stand-in (see ..LineSdkContextManager): a user's LINE profile (kept as JSON by the app). */
package jp.elvivan.android.sdk.model;

public class Profile {
    public String mid;
    public String displayName;
    public String pictureUrl;

    public Profile(String mid, String displayName, String pictureUrl) {
        this.mid = mid;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }
}
