/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package holder;

public class Holder {}
