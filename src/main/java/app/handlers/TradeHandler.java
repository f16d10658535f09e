/*
 * Supplies a channel handler that only passes its scene on to the base class.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The handler of protocol channel 8.
 */
public class TradeHandler extends GameContext {
    public TradeHandler(SceneLoader scene) {
        super(scene);
    }
}
