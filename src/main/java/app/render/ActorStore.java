/*
 * Builds scenes from the loader's current header and keeps them in a map by id, with one of them
 * current. create builds, stores and selects a scene, select, reset and refresh move or clear the
 * selection, and clearSave drops stored scenes.
 */
package app.render;

import android.util.Size;

import app.game.GameContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q3.Viewport;

/**
 * The scenes of a SceneLoader, kept by id, and the current one. A scene is made from the loaded
 * scene header: one actor per actor slot, none for ids on the loader's do-not-load list, and the
 * header's map size in tiles.
 */
public class ActorStore {
    private final SceneLoader loader;
    private final HashMap<Integer, Entity> scenes = new HashMap<>();
    private Entity current;
    /**
     * -1 marks that no scene is current, and select and reset keep it in step with current.
     */
    private int currentId = -1;

    public ActorStore(SceneLoader loader) {
        this.loader = loader;
    }

    public Entity current() {
        return current;
    }

    public int currentId() {
        return currentId;
    }

    public Entity create(int id, Viewport viewport, float orientation, float radius) {
        List<GameContext> actors = new ArrayList<>();
        for (int i = 0; i < Entity.actorSlotCount(); i++) {
            // Each slot gets a fresh context or null: with three slots and only slot 1 hidden, the
            // list is [context, null, context].
            actors.add(loader.isActorVisible((short) i) ? new GameContext() : null);
        }
        Entity scene = new Entity(actors, new Size(loader.getWidthTiles(), loader.getHeightTiles()));
        // A scene already stored under the id is replaced, and the new scene becomes current.
        scenes.put(id, scene);
        current = scene;
        currentId = id;
        return scene;
    }

    /** Makes a kept scene current; an unknown id leaves no scene current. */
    public void select(int id) {
        current = scenes.get(id);
        currentId = current == null ? -1 : id;
    }

    /** Forgets the kept scenes of those ids. */
    public void clearSave(int[] ids) {
        // The current scene and its id are left unchanged, even when the current id is in the
        // list.
        for (int id : ids) {
            scenes.remove(id);
        }
    }

    /** Leaves no scene current. */
    public void reset() {
        current = null;
        currentId = -1;
    }

    public void refresh() {
        reset();
        scenes.clear();
    }
}
