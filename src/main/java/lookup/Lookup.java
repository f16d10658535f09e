/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package lookup;

public class Lookup {}
