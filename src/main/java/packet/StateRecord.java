/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package packet;

public class StateRecord {}
