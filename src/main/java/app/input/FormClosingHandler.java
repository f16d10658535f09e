package app.input;

import app.handler.EventHandler;

/**
 * Handles a form's closing event; its arguments are the form's Cleanup.
 */
public interface FormClosingHandler extends EventHandler {
}
