// Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent), which no registry
// serves here. It keeps the events and user properties of this process in memory, in the order
// they were logged, as the agent queues them before it sends a session; nothing leaves the device.
package com.flurry.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());
    private static volatile String apiKey;

    private FlurryAgent() {}

    public static void logEvent(String eventName) {
        if (apiKey != null) events.add(eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        if (apiKey != null) events.add(eventName + parameters);
    }

    /** The events queued for the current session. */
    public static List<String> getQueuedEvents() {
        return new ArrayList<>(events);
    }

    public static final class UserProperties {
        private UserProperties() {}

        public static void remove(String key) {
            if (apiKey != null) userProperties.remove(key);
        }

        public static void set(String key, String value) {
            if (apiKey != null) userProperties.put(key, value);
        }
    }

    public static final class Builder {
        public Builder withLogEnabled(boolean enabled) { return this; }

        public Builder withCaptureUncaughtExceptions(boolean capture) { return this; }

        public Builder withContinueSessionMillis(long millis) { return this; }

        public Builder withLogLevel(int level) { return this; }

        public void build(Context context, String key) {
            apiKey = key;
        }
    }
}
