/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package events;

public class Listener {}
