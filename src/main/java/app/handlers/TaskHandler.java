/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 9.
 */
public class TaskHandler extends GameContext {
    public TaskHandler(SceneLoader scene) {
        super(scene);
    }
}
