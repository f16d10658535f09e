package app.input;

import app.handler.EventHandler;

/**
 * Handles a press or release that fell outside every control of a form; its arguments are the
 * MouseState.
 */
public interface OutsideListener extends EventHandler {
}
