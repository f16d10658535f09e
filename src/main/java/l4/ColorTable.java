/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package l4;

public class ColorTable {}
