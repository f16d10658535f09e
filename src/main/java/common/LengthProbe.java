/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package common;

public class LengthProbe {}
