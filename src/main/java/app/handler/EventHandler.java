/*
 * Declares the single method every event handler implements, taking the firing control and an
 * argument object.
 */
package app.handler;

import app.input.Pool;

/**
 * A handler of a control's events: it is called with the control that fired and the event's
 * arguments. Handlers are registered per event key in a control's EventTable.
 */
public interface EventHandler {
    void invoke(Object sender, Pool args);
}
