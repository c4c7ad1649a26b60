/* Stand-in for Emarsys Predict's error callback (see Session). */
package com.emarsys.predict;

public interface ErrorHandler {
    void onError(Error error);
}
