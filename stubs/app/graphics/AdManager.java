// Stand-in for the ad service the game activity starts; no ads are shown. It records the start.
package app.graphics;

import com.game.core.app.GameActivity;

public class AdManager {

    public static GameActivity initializedBy;

    public static void init(GameActivity activity) {
        initializedBy = activity;
    }
}
