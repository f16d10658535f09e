/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package state;

public class Reader {}
