/*
 * Declares one callback that a container calls with itself and the mouse state.
 */
package app.input;

/**
 * Listens to a container's own mouse down, move or up events.
 */
public interface MouseListener {
    void onEvent(Object sender, MouseState state);
}
