/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 10.
 */
public class ExitHandler extends GameContext {
    public ExitHandler(SceneLoader scene) {
        super(scene);
    }
}
