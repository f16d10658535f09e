package o4;

import app.game.GameContext;
import app.render.SceneLoader;

/**
 * Stands in for the engine's world store. An actor is found in the loader's current scene when the
 * owner is that scene's id.
 */
public class World {
    public GameContext lookupActor(SceneLoader loader, short ownerId, short actorId) {
        return ownerId == loader.getCurSceneId() ? loader.getActor(actorId) : null;
    }
}
