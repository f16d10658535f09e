/*
 * Provides the base of script commands: a subclass parses its operands in read and acts in
 * execute. Subclasses share two helpers, one that finds an actor by index in a scene and one that
 * finds an entry of the shared catalog by id.
 */
package core;

import app.game.GameContext;
import app.render.Entity;
import model.Catalog;

import java.io.DataInputStream;

/**
 * A script command: reads its operands from a record, then runs on a context.
 * execute returns 0 to go on with the script, 1 to wait for the engine.
 */
public abstract class BaseHandler {
    /** The game's name catalog. */
    protected Catalog catalog = Catalog.getInstance();

    public BaseHandler() {}

    public abstract void read(DataInputStream in) throws Exception;

    public abstract byte execute(Context2 ctx);

    /** The context at that index in the scene, or null when there is none. */
    protected GameContext findContext(Entity scene, short index) {
        return scene.actorAt(index);
    }

    /** The catalog entry with that id. */
    protected Object resolve(short id) {
        // Indexes the catalog's current array at call time. An id outside 0 to length - 1,
        // including any negative short, throws ArrayIndexOutOfBoundsException.
        return catalog.getEntries()[id];
    }
}
