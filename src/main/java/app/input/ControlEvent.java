/*
 * Wraps the control an event concerns in an immutable holder that is passed to control listeners.
 */
package app.input;

/**
 * The control an event is about, such as the control just added to a container.
 */
public class ControlEvent {
    private final Control control;

    public ControlEvent(Control control) {
        this.control = control;
    }

    public Control getControl() {
        return control;
    }
}
