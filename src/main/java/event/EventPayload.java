package event;

/**
 * The data carried by a host event.
 */
public class EventPayload {
}
