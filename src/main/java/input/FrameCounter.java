/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package input;

public class FrameCounter {}
