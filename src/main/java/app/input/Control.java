/*
 * Holds the state shared by every control: its name, its bounds, its owning form and an EventTable
 * of handlers. Bounds are set only by the four-int constructor, by copyFrom or by readState, while
 * the width and height setters resize. Subclasses override handleMouse, isContainer and dispose,
 * and the base takes no mouse input.
 */
package app.input;

import app.handler.EventTable;
import app.ui.Form;

import java.io.DataInputStream;

/**
 * Base of every UI control: a name, bounds in its container's coordinates, the form it belongs to
 * and its table of event handlers.
 */
public abstract class Control {
    private String name;
    private int left;
    private int top;
    private int width;
    private int height;
    private Form form;
    /**
     * Created together with the control and never replaced, so handlers added through
     * getEventTable stay until dispose clears them.
     */
    private EventTable eventTable = new EventTable();

    public Control() {
    }

    public Control(int x, int y, int w, int h) {
        left = x;
        top = y;
        width = w;
        height = h;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public Control getParentForm() {
        return form;
    }

    public EventTable getEventTable() {
        return eventTable;
    }

    public boolean isContainer() {
        return false;
    }

    /**
     * Copies the name and bounds; the form and handlers stay this control's own.
     */
    public void copyFrom(Control other) {
        name = other.name;
        left = other.left;
        top = other.top;
        width = other.width;
        height = other.height;
    }

    /**
     * True when the point, in the container's coordinates, lies inside the bounds.
     */
    public boolean contains(int x, int y) {
        // The bounds are half-open: with left 10 and width 20, x from 10 to 29 is inside and 30 is
        // not.
        return x >= left && y >= top && x < left + width && y < top + height;
    }

    /**
     * Takes a mouse event routed by the container; a plain control takes none.
     */
    public boolean handleMouse(MouseState state) {
        // Returning false tells Container.routeMouseDown not to capture this control and to keep
        // searching.
        return false;
    }

    /**
     * The base state of a ".u" UI file: the name as UTF, then left, top, width and height as
     * shorts (big-endian).
     */
    protected void readState(DataInputStream dis) throws Exception {
        name = dis.readUTF();
        // readShort is signed, so each coordinate ranges from -32768 to 32767, and the four values
        // must follow the UTF name in exactly this order.
        left = dis.readShort();
        top = dis.readShort();
        width = dis.readShort();
        height = dis.readShort();
    }

    public void dispose() {
        // Only the handlers are dropped; the name, bounds and form stay, so the control remains
        // readable afterwards.
        eventTable.clear();
    }
}
