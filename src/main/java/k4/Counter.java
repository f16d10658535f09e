/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package k4;

public class Counter {}
