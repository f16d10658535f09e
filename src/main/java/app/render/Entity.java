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
        this.actors = new ArrayList<>(actors);
    }

    /** The actor at that index, or null when there is none. */
    public GameContext actorAt(int index) {
        return index >= 0 && index < actors.size() ? actors.get(index) : null;
    }

    /** Items handed to the scene by scripts, in order. */
    public final List<Object> submitted = new ArrayList<>();

    public void submit(Object item) {
        submitted.add(item);
    }
}
