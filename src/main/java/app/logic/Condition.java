/*
 * Defines a script condition that read fills from a record and matches then tests, in that order;
 * resolve lets subclasses look up another actor of the scene by index.
 */
package app.logic;

import app.game.GameContext;
import app.render.Entity;

import java.io.DataInputStream;

/**
 * A script condition: reads its parameters from a record, then answers whether it holds for a
 * context.
 */
public abstract class Condition {

    public Condition() {}

    public abstract boolean matches(Context2 ctx);

    public abstract void read(DataInputStream in) throws Exception;

    /** The context at that index in the scene, or null when there is none. */
    protected GameContext resolve(Entity scene, short index) {
        return scene.actorAt(index);
    }
}
