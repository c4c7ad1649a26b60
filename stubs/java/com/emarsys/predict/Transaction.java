/*
 * Stand-in for an Emarsys Predict transaction (see Session): the viewed item and the requested
 * recommendations, whose handlers are never called as no service answers.
 */
package com.emarsys.predict;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
    private String viewedItem;
    private final List<RecommendationRequest> requests = new ArrayList<>();

    public void view(String itemId) {
        viewedItem = itemId;
    }

    public void recommend(RecommendationRequest request, CompletionHandler handler) {
        requests.add(request);
    }
}
