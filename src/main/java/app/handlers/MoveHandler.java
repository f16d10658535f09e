/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 2.
 */
public class MoveHandler extends GameContext {
    public MoveHandler(SceneLoader scene) {
        super(scene);
    }
}
