/* Stand-in for Google Analytics' hit builders (see GoogleAnalytics): each builds a hit's field map. */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> fields = new HashMap<>();
        private int promotions;

        /**
         * Unlike the library's public set, this one is protected and drops a null value instead of
         * storing it.
         */
        @SuppressWarnings("unchecked")
        protected T set(String key, String value) {
            if (value != null) fields.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addPromotion(Promotion promotion) {
            promotions++;
            for (Map.Entry<String, String> e : promotion.getFields().entrySet())
                set("&promo" + promotions + e.getKey(), e.getValue());
            return (T) this;
        }

        public T setPromotionAction(String action) {
            return set("&promoa", action);
        }

        /**
         * Keeps the whole URL under &dl, where the library reads its utm campaign parameters into
         * campaign fields.
         */
        public T setCampaignParamsFromUrl(String url) {
            return set("&dl", url);
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
