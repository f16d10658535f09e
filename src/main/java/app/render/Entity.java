/*
 * Holds a scene's actors in an index-addressed list where null marks an absent actor, and binds
 * each present actor back to the scene. The actor slot table is static, so it is shared by every
 * scene and sets the length of the scenes ActorStore builds afterwards. sceneActors and
 * sceneActorAt use a compacted copy without the gaps.
 */
package app.render;

import app.game.GameContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded scene: its actors (game contexts) by index.
 */
public class Entity {
    private final List<GameContext> actors;

    public Entity(List<GameContext> actors) {
        // The caller's list is copied, so later changes to it do not alter the scene.
        this.actors = new ArrayList<>(actors);
        // Each actor belongs to the scene that holds it.
        for (GameContext actor : this.actors) {
            if (actor != null) {
                actor.setScene(this);
            }
        }
    }

    /** The actor at that index, or null when there is none. */
    public GameContext actorAt(int index) {
        return index >= 0 && index < actors.size() ? actors.get(index) : null;
    }

    // Members used by SceneLoader and ActorStore.
    private static o4.ActorSlot[] actorSlots = new o4.ActorSlot[0];
    private android.util.Size mapSize;
    private int hero = -1;

    Entity(List<GameContext> actors, android.util.Size mapSize) {
        this(actors);
        // Only this constructor sets the map size; the one-argument form leaves mapSize null.
        this.mapSize = mapSize;
    }

    /** The actor slot table, one slot per actor id, sized from the loaded scene header. */
    public static void setActorSlots(o4.ActorSlot[] slots) {
        actorSlots = slots;
    }

    static int actorSlotCount() {
        return actorSlots.length;
    }

    /** Actors are held one per id, so an id counts 1 when its actor is in the scene, else 0. */
    public int countActors(int actorId) {
        return actorAt(actorId) != null ? 1 : 0;
    }

    /** The actors present in the scene, in id order. */
    public List<GameContext> sceneActors() {
        // A new list is built on each call, so every sceneActorAt call makes one pass over all
        // actors.
        List<GameContext> present = new ArrayList<>();
        for (GameContext actor : actors) {
            if (actor != null) {
                present.add(actor);
            }
        }
        return present;
    }

    /** The scene actor at that index, or null when there is none. */
    public GameContext sceneActorAt(int index) {
        List<GameContext> present = sceneActors();
        // Indices here count present actors only: for actors [A, null, B], actorAt(1) is null but
        // sceneActorAt(1) is B.
        return index >= 0 && index < present.size() ? present.get(index) : null;
    }

    /** The map size in tiles. */
    public android.util.Size mapSize() {
        return mapSize;
    }

    public void setHero(int heroId) {
        this.hero = heroId;
    }

    /** Items handed to the scene by scripts, in order. */
    public final List<Object> submitted = new ArrayList<>();

    public void submit(Object item) {
        submitted.add(item);
    }
}
