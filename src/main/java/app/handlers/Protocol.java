/*
 * Declares handler creation per scene, channel and sequence number, plus a command dispatch that
 * takes variable arguments.
 */
package app.handlers;

import app.render.SceneLoader;

/**
 * The message protocol: makes the handler for a channel of a scene, and dispatches commands.
 */
public interface Protocol {
    GameContext createHandler(SceneLoader scene, short channel, short seq);

    Object dispatch(int cmd, Object... args);
}
