/*
 * Stand-in for Emarsys Predict (recommendations; not served). A tracking and recommendation service
 * is not rebuilt: a transaction sent here gets no recommendations, and its error handler is told
 * that the service is not available.
 */
package com.emarsys.predict;

public class Session {
    private static Session instance;

    public static synchronized Session getInstance() {
        if (instance == null) instance = new Session();
        return instance;
    }

    public void sendTransaction(Transaction transaction, ErrorHandler errorHandler) {
        if (errorHandler != null) errorHandler.onError(new Error("Predict service is not available"));
    }
}
