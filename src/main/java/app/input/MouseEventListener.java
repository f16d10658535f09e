/*
 * Declares one callback that receives the widget and each mouse event it takes.
 */
package app.input;

/**
 * Listens to every mouse event a widget receives; the type is in the state (0 press, 1 release,
 * 2 move).
 */
public interface MouseEventListener {
    void onMouseEvent(Object sender, MouseState event);
}
