/* Stand-in for an Emarsys Predict error (see Session). */
package com.emarsys.predict;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
