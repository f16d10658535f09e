/*
 * Stores the scene a handler was built on in a final field, exposed through getScene, for every
 * channel-handler subclass.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The base of the protocol's channel handlers, each built on a scene.
 */
public class GameContext {
    protected final SceneLoader scene;

    public GameContext(SceneLoader scene) {
        this.scene = scene;
    }

    public SceneLoader getScene() {
        return scene;
    }
}
