/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package app.ui;

public class MouseHandler {}
