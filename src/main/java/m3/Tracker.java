/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package m3;

public class Tracker {}
