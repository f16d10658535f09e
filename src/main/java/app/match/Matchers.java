/*
 * Keeps a static set of switches that are on, each keyed by one packed int, shared by every
 * caller.
 */
package app.match;

import java.util.HashSet;
import java.util.Set;

/**
 * The game's switches, each named by a mode and a level; the game sets them, conditions test them.
 */
public final class Matchers {
    private static final Set<Integer> ON = new HashSet<>();

    private Matchers() {}

    public static void set(byte level, byte mode, boolean on) {
        if (on) {
            ON.add(key(level, mode));
        } else {
            ON.remove(key(level, mode));
        }
    }

    /** True when the switch (mode, level) is on exactly when enabled asks for it. */
    public static boolean matches(byte level, byte mode, boolean enabled) {
        // So matches(level, mode, false) is true exactly when that switch is off.
        return ON.contains(key(level, mode)) == enabled;
    }

    private static int key(byte level, byte mode) {
        // The mode is shifted above the low byte and the unsigned level fills that byte: level 3
        // with mode 2 gives 512 | 3 = 515.
        return (mode << 8) | (level & 0xff);
    }
}
