/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 0.
 */
public class LoginHandler extends GameContext {
    public LoginHandler(SceneLoader scene) {
        super(scene);
    }
}
