/* Stand-in for Emarsys Predict's recommendation callback (see Session). */
package com.emarsys.predict;

public interface CompletionHandler {
    void onCompletion(RecommendationResult result);
}
