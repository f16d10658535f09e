/*
 * Carries one pointer event's coordinates and type; as a Pool subclass, it can be passed as event
 * arguments to EventTable.fire.
 */
package app.input;

/**
 * A mouse or touch event: its position and its type (0 press, 1 release, 2 move).
 */
public class MouseState extends Pool {
    private int x;
    private int y;
    private int mouseType;

    /**
     * The no-argument form leaves the type at 0, a press, at position 0, 0.
     */
    public MouseState() {}

    public MouseState(int mouseType, int x, int y) {
        this.mouseType = mouseType;
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getMouseType() {
        return mouseType;
    }
}
