/*
 * Keeps an ordered list of handlers per event key, creating the list on the first add. Keys are
 * compared with HashMap equality, and fire walks a snapshot of the list.
 */
package app.handler;

import app.input.Pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The handlers of one control, kept per event key in the order added.
 */
public class EventTable {
    private final Map<Object, List<EventHandler>> handlers = new HashMap<Object, List<EventHandler>>();

    public void addHandler(Object key, EventHandler handler) {
        List<EventHandler> list = handlers.get(key);
        if (list == null) {
            list = new ArrayList<EventHandler>();
            handlers.put(key, list);
        }
        // Duplicates are kept, so a handler added twice runs twice on each fire.
        list.add(handler);
    }

    /**
     * Removes one registration of the handler; a handler that was never added changes nothing.
     */
    public void removeHandler(Object key, EventHandler handler) {
        List<EventHandler> list = handlers.get(key);
        if (list != null) {
            // List.remove drops only the first equal entry, and the key's list stays in the map
            // even after it is emptied.
            list.remove(handler);
        }
    }

    /**
     * Calls every handler of the key with the sender and arguments. A handler may add or remove
     * handlers while it runs; that takes effect from the next fire.
     */
    public void fire(Object sender, Object key, Pool args) {
        List<EventHandler> list = handlers.get(key);
        if (list != null) {
            // Walking a copy keeps the loop from failing with ConcurrentModificationException when
            // a handler adds or removes entries under this key.
            for (EventHandler handler : new ArrayList<EventHandler>(list)) {
                handler.invoke(sender, args);
            }
        }
    }

    public void clear() {
        handlers.clear();
    }
}
