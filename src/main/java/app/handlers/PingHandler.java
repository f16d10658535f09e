/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 6.
 */
public class PingHandler extends GameContext {
    public PingHandler(SceneLoader scene) {
        super(scene);
    }
}
