/*
 * Holds one shared GameHost in a static field that is created when the class initializes and is
 * reached through getInstance. That instance keeps the current mouse state, engine components
 * mapped by integer id, and a set of ids marked active, all filled through its setters.
 */
package app.core;

/**
 * The game host singleton: the engine-wide state that scripts and handlers reach.
 */
public class GameHost {
    private static final GameHost INSTANCE = new GameHost();

    public GameHost() {}

    public static GameHost getInstance() {
        return INSTANCE;
    }

    private app.input.MouseState mouseState;
    /**
     * Setting an id again replaces its earlier component, and an id that was never set reads back
     * as null.
     */
    private final java.util.Map<Integer, Object> components = new java.util.HashMap<>();
    private final java.util.Set<Integer> active = new java.util.HashSet<>();

    /** The current mouse state, or null when there is none. */
    public app.input.MouseState getMouseState() {
        return mouseState;
    }

    public void setMouseState(app.input.MouseState mouseState) {
        this.mouseState = mouseState;
    }

    /** The engine component with that id, or null. */
    public Object getComponent(int id) {
        return components.get(id);
    }

    public void setComponent(int id, Object component) {
        components.put(id, component);
    }

    /** Marks the component as active: the engine runs it next. */
    public void activate(int id) {
        // Because this is a set, activating the same id twice stores it only once.
        active.add(id);
    }

    public boolean isActive(int id) {
        return active.contains(id);
    }
}
