package c4;

/**
 * Stands in for the engine's per-scene timer holder. It holds no timers here: reset clears it for a
 * new scene and refresh releases it.
 */
public class Reader {
    public void reset() {
    }

    public void refresh() {
    }
}
