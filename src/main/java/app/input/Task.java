package app.input;

import app.handler.EventHandler;

/**
 * A task run by a form: a back-key handler or a queued sequential task, loaded by class name.
 */
public interface Task extends EventHandler {
}
