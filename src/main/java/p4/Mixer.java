/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package p4;

public class Mixer {}
