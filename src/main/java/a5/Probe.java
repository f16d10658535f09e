/*
 * An empty public class with no members beyond the implicit constructor.
 */
package a5;

public class Probe {}
