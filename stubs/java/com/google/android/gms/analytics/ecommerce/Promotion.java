/* Stand-in for Google Analytics' promotion (see ..analytics.GoogleAnalytics): its fields for a hit. */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Promotion {
    public static final String ACTION_CLICK = "click";
    private final Map<String, String> fields = new HashMap<>();

    public Promotion setId(String id) {
        fields.put("id", id);
        return this;
    }

    public Promotion setName(String name) {
        fields.put("nm", name);
        return this;
    }

    public Promotion setCreative(String creative) {
        fields.put("cr", creative);
        return this;
    }

    public Promotion setPosition(String position) {
        fields.put("ps", position);
        return this;
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
