// Stand-in for the analytics service the game activity starts; nothing is sent. It records the start
// and whether analytics is enabled.
package app.graphics;

import com.game.core.app.GameActivity;

public class AnalyticsHub {

    public static GameActivity startedBy;
    public static boolean enabled = true;

    public static void start(GameActivity activity) {
        startedBy = activity;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
