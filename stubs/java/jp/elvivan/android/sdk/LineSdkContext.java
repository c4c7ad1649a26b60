/* Part of the LINE SDK stand-in (see LineSdkContextManager): its sign-in and API entry points. */
package jp.elvivan.android.sdk;

import jp.elvivan.android.sdk.api.ApiClient;
import jp.elvivan.android.sdk.api.ApiRequestFuture;
import jp.elvivan.android.sdk.api.ApiRequestFutureListener;
import jp.elvivan.android.sdk.api.FutureStatus;
import jp.elvivan.android.sdk.login.LineAuthManager;
import jp.elvivan.android.sdk.model.Profile;

public class LineSdkContext {
    private final LineAuthManager authManager = new LineAuthManager();

    private final ApiClient apiClient = new ApiClient() {
        /** The signed-in user's profile; fails while no one is signed in. */
        @Override
        public ApiRequestFuture<Profile> getMyProfile(ApiRequestFutureListener<Profile> listener) {
            Profile profile = authManager.getProfile();
            ApiRequestFuture<Profile> future = new ApiRequestFuture<>();
            future.addListener(listener);
            future.complete(profile != null ? FutureStatus.SUCCESS : FutureStatus.FAILED, profile);
            return future;
        }
    };

    public LineAuthManager getAuthManager() {
        return authManager;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }
}
