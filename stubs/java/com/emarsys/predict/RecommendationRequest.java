/* Stand-in for an Emarsys Predict recommendation request (see Session). */
package com.emarsys.predict;

public class RecommendationRequest {
    private final String logic;
    private int limit;

    public RecommendationRequest(String logic) {
        this.logic = logic;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
