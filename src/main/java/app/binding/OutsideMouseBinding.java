package app.binding;

import app.input.OutsideListener;

/**
 * Base of the outside-mouse handlers that a form loads by class name (Form.addFormOutsideMouse).
 */
public abstract class OutsideMouseBinding implements OutsideListener {
}
