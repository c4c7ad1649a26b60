/* Part of the LINE SDK stand-in (see ..LineSdkContextManager): the LINE API calls the app makes. */
package jp.elvivan.android.sdk.api;

import jp.elvivan.android.sdk.model.Profile;

public interface ApiClient {
    ApiRequestFuture<Profile> getMyProfile(ApiRequestFutureListener<Profile> listener);
}
