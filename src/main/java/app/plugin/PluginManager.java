/*
 * Keeps a reference to the game activity from construction until release sets it to null, and it
 * holds no other state.
 */
package app.plugin;

import com.game.core.app.GameActivity;

/**
 * The plugins of the game activity: started with it in initialize and released with its
 * resources. This code holds no plugins, so it keeps only the activity until release.
 */
public class PluginManager {

    private GameActivity activity;

    public PluginManager(GameActivity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
