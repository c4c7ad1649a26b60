/* Stand-in for an Emarsys Predict recommended item (see Session): the item's fields. */
package com.emarsys.predict;

import java.util.Map;

public class RecommendedItem {
    private final Map<String, Object> data;

    public RecommendedItem(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
