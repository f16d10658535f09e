/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 1.
 */
public class ChatHandler extends GameContext {
    public ChatHandler(SceneLoader scene) {
        super(scene);
    }
}
