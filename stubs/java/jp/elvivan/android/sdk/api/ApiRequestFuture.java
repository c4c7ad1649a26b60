/*
 * Part of the LINE SDK stand-in (see ..LineSdkContextManager): the outcome of an API call. A
 * listener added after the outcome is known is told at once.
 */
package jp.elvivan.android.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class ApiRequestFuture<RO> {
    private final List<ApiRequestFutureListener<RO>> listeners = new ArrayList<>();
    private FutureStatus status;
    private RO responseObject;

    public FutureStatus getStatus() {
        return status;
    }

    public RO getResponseObject() {
        return responseObject;
    }

    public void addListener(ApiRequestFutureListener<RO> listener) {
        if (listener == null) return;
        if (status == null) listeners.add(listener);
        else listener.requestComplete(this);
    }

    public void complete(FutureStatus status, RO responseObject) {
        this.status = status;
        this.responseObject = responseObject;
        for (ApiRequestFutureListener<RO> l : new ArrayList<>(listeners)) l.requestComplete(this);
        listeners.clear();
    }
}
