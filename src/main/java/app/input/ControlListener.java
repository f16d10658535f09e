/*
 * Declares the callback a container calls once for each child control added to it.
 */
package app.input;

/**
 * Listens to controls added to a container.
 */
public interface ControlListener {
    void onEvent(Object sender, ControlEvent event);
}
