/*
 * Passes every routed mouse event to its mouse listeners in registration order and always reports
 * it as handled, so a container captures the widget on a press. It also fires named events through
 * the inherited event table with itself as the sender.
 */
package app.ui;

import app.input.Control;
import app.input.MouseEventListener;
import app.input.MouseState;
import app.input.Pool;

import java.util.ArrayList;
import java.util.List;

/**
 * A leaf control that takes mouse events, passing each to its mouse listeners, and shows a state
 * byte (ToggleButton: 1 unchecked, 3 checked).
 */
public class BaseWidget extends Control {
    byte state;
    private final List<MouseEventListener> mouseListeners = new ArrayList<MouseEventListener>();

    public BaseWidget() {
        super();
    }

    public void addMouseListener(MouseEventListener listener) {
        mouseListeners.add(listener);
    }

    public void setState(byte state) {
        this.state = state;
    }

    /**
     * Calls the handlers registered under the key in this widget's event table.
     */
    protected void dispatchEvent(Object key, Pool args) {
        getEventTable().fire(this, key, args);
    }

    @Override
    public boolean handleMouse(MouseState state) {
        // A copy is walked so that listeners may add more listeners during the event without
        // breaking the loop.
        for (MouseEventListener listener : new ArrayList<MouseEventListener>(mouseListeners)) {
            listener.onMouseEvent(this, state);
        }
        return true;
    }

    @Override
    public void copyFrom(Control other) {
        super.copyFrom(other);
        if (other instanceof BaseWidget) {
            // The state byte is copied only from another widget; a plain control source leaves
            // this widget's state as it was.
            state = ((BaseWidget) other).state;
        }
    }
}
