// Stand-in for ByteDance AppLog's event reporting (com.bytedance.applog.AppLog.onEventV3, not served by any
// registry): keeps the events in memory; sends nothing.
package analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionManager {
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    private SessionManager() {
    }

    public static void trackEvent(String name, JSONObject params) {
        events.add(new Event(name, params));
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }
}
