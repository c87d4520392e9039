// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics SDK, not served): builds
// the parameter map of an event or screen-view hit for Tracker.send.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        /**
         * Keys here are plain names such as hitType and category, unlike the real builder, which
         * uses protocol keys such as &t and &ec.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public EventBuilder() {
            params.put("hitType", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(params);
        }
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("hitType", "screenview");
            return params;
        }
    }
}
