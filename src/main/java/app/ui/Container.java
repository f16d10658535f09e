/*
 * Holds child controls in add order, with the last one added on top, and routes pointer events by
 * capture. A press picks the topmost child under the point that accepts it and records it per
 * pointer in a table the caller owns; later moves and the release of that pointer go to that child
 * alone. Each phase first notifies the container's own listeners. Tasks loaded by class name are
 * cached per name until taken out or disposed.
 */
package app.ui;

import app.handler.EventHandler;
import app.input.Control;
import app.input.ControlEvent;
import app.input.ControlListener;
import app.input.MouseListener;
import app.input.MouseState;
import app.input.Pool;
import app.input.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * A control holding child controls. It tells its listeners of each added child, fires its events
 * through its event table, caches handlers loaded by class name, and routes mouse events to the
 * child under the pointer.
 */
public class Container extends Control {
    /** Handler instances loaded by class name, so the same name gives the same instance. */
    protected Map<String, EventHandler> handlerCache = new HashMap<String, EventHandler>();
    /**
     * Index 0 is the bottom-most child and is tested last when a press is routed.
     */
    private final List<Control> controls = new ArrayList<Control>();
    private final List<ControlListener> controlAddedListeners = new ArrayList<ControlListener>();
    private final List<MouseListener> mouseDownListeners = new ArrayList<MouseListener>();
    private final List<MouseListener> mouseMoveListeners = new ArrayList<MouseListener>();
    private final List<MouseListener> mouseUpListeners = new ArrayList<MouseListener>();

    public Container() {
        super();
    }

    public Container(int x, int y, int w, int h) {
        super(x, y, w, h);
    }

    public void addControl(Control control) {
        controls.add(control);
        ControlEvent event = new ControlEvent(control);
        // The child is stored before any listener runs, and every listener gets the same event
        // object.
        for (ControlListener listener : controlAddedListeners) {
            listener.onEvent(this, event);
        }
    }

    public void addControlAddedListener(ControlListener listener) {
        controlAddedListeners.add(listener);
    }

    public void addMouseDownListener(MouseListener listener) {
        mouseDownListeners.add(listener);
    }

    public void addMouseMoveListener(MouseListener listener) {
        mouseMoveListeners.add(listener);
    }

    public void addMouseUpListener(MouseListener listener) {
        mouseUpListeners.add(listener);
    }

    protected void fireEvent(Object key, Pool args) {
        getEventTable().fire(this, key, args);
    }

    /**
     * Creates the task once per class name through the FormManager and caches it.
     */
    protected Task loadTask(String className) {
        EventHandler cached = handlerCache.get(className);
        if (cached == null) {
            // A null result is stored too but reads back as null, so the next call asks
            // FormManager again.
            cached = FormManager.getInstance().createTask(className);
            handlerCache.put(className, cached);
        }
        // The cast fails with ClassCastException if a handler that is not a Task sits under that
        // name in the cache.
        return (Task) cached;
    }

    /**
     * Takes the cached task out of the cache; null if none was cached under the name.
     */
    protected Task takeTask(String className) {
        // After removal, the next loadTask of that name creates a fresh instance.
        return (Task) handlerCache.remove(className);
    }

    /**
     * A press: the container's down listeners hear it, then the topmost child under the point
     * that takes it is captured for the pointer, so its move and up events reach it too.
     */
    protected boolean routeMouseDown(MouseState state, int pointer, Hashtable<Integer, Control> captured) {
        notify(mouseDownListeners, state);
        for (int i = controls.size() - 1; i >= 0; i--) {
            Control control = controls.get(i);
            // The point is not translated, so child bounds and the state's x and y must share the
            // container's coordinates; a child that returns false lets the search go on to the
            // children beneath it.
            if (control.contains(state.getX(), state.getY()) && control.handleMouse(state)) {
                // A later press on the same pointer overwrites the earlier capture.
                captured.put(pointer, control);
                return true;
            }
        }
        return false;
    }

    /**
     * A move of the pointer (the first int): it reaches the control captured by its press.
     */
    protected boolean routeMouseMove(MouseState state, int pointer, int a, int b, int c, int d,
                                     Hashtable<Integer, Control> captured) {
        notify(mouseMoveListeners, state);
        Control control = captured.get(pointer);
        // Moves go only to the captured child, whatever now lies under the pointer; with no
        // capture, only the container's listeners hear them.
        return control != null && control.handleMouse(state);
    }

    /**
     * A release: it reaches the control captured by the press and ends the capture.
     */
    protected boolean routeMouseUp(MouseState state, int pointer, Hashtable<Integer, Control> captured) {
        notify(mouseUpListeners, state);
        // The capture ends even when the child declines the release, so the next press starts with
        // no capture.
        Control control = captured.remove(pointer);
        return control != null && control.handleMouse(state);
    }

    private void notify(List<MouseListener> listeners, MouseState state) {
        // A copy is walked so that listeners may register more listeners mid-event; the new ones
        // hear only later events.
        for (MouseListener listener : new ArrayList<MouseListener>(listeners)) {
            listener.onEvent(this, state);
        }
    }

    /** Hook for when event arguments are attached; nothing to do at this level. */
    protected void onPoolAttached(Pool pool) {
    }

    /** Hook for when event arguments are detached; nothing to do at this level. */
    protected void onPoolDetached(Pool pool) {
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    /**
     * Disposes the children, then drops them, the listeners, the handler cache and the handlers.
     */
    @Override
    public void dispose() {
        // Children are disposed before the list is cleared, so their handlers go too, and for
        // child containers their own children as well.
        for (Control control : controls) {
            control.dispose();
        }
        controls.clear();
        controlAddedListeners.clear();
        mouseDownListeners.clear();
        mouseMoveListeners.clear();
        mouseUpListeners.clear();
        handlerCache.clear();
        super.dispose();
    }

    @Override
    public Object clone() {
        // The copy is always a plain Container that has only this one's name and bounds: no
        // children, listeners, cached tasks or event handlers.
        Container copy = new Container();
        copy.copyFrom(this);
        return copy;
    }
}
