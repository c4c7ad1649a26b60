/* Stand-in for an Emarsys Predict recommendation result (see Session). */
package com.emarsys.predict;

import java.util.List;

public class RecommendationResult {
    private final String featureId;
    private final List<RecommendedItem> products;

    public RecommendationResult(String featureId, List<RecommendedItem> products) {
        this.featureId = featureId;
        this.products = products;
    }

    public String getFeatureId() {
        return featureId;
    }

    public List<RecommendedItem> getProducts() {
        return products;
    }
}
