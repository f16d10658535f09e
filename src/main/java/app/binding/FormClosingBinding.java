package app.binding;

import app.input.FormClosingHandler;

/**
 * Base of the closing handlers that a form loads by class name (Form.addFormClosing).
 */
public abstract class FormClosingBinding implements FormClosingHandler {
}
