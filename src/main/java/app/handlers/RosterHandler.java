/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 7.
 */
public class RosterHandler extends GameContext {
    public RosterHandler(SceneLoader scene) {
        super(scene);
    }
}
