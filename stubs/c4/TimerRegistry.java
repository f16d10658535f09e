package c4;

/**
 * Stands in for the engine's timer registry. No timers are registered here, so flush (run and drop
 * the pending timers) has nothing to do.
 */
public class TimerRegistry {
    private static final TimerRegistry INSTANCE = new TimerRegistry();

    public static TimerRegistry instance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
