/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package buffer;

public class ValueBuffer {}
