/*
 * Stand-in for the host's analytics sink interface (events.EventSink) that AdRevenueTracker
 * implements: pass-through, event logging and lifecycle hooks.
 */
package events;

public interface EventSink {
    Object pass(Object input, Object data);

    void logEvent(String event, Object... kv);

    void onPause();

    void onResume();

    void onDestroy();
}
