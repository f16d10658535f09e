/*
 * Stand-in for the revenue-tracking SDK's reporting calls. No network: it keeps what it was given,
 * in order, in `events` and `revenues`.
 */
package tracking;

import java.util.ArrayList;
import java.util.List;

public final class EventReporter {
    public static final List<String> events = new ArrayList<>();
    public static final List<AdRevenue> revenues = new ArrayList<>();

    private EventReporter() {
    }

    public static void reportEvent(String name) {
        events.add(name);
    }

    public static void reportRevenue(AdRevenue revenue) {
        revenues.add(revenue);
    }
}
