/*
 * Declares an empty public class in the ui package, with no fields or methods.
 */
package app.ui;

public class ByteBuffer {}
