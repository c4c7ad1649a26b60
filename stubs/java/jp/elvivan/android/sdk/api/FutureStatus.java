/* Part of the LINE SDK stand-in (see ..LineSdkContextManager): how an API call ended. */
package jp.elvivan.android.sdk.api;

public enum FutureStatus {
    SUCCESS, CANCELED, FAILED
}
