/* Part of the LINE SDK stand-in (see ..LineSdkContextManager): told the outcome of an API call. */
package jp.elvivan.android.sdk.api;

public interface ApiRequestFutureListener<RO> {
    void requestComplete(ApiRequestFuture<RO> future);
}
