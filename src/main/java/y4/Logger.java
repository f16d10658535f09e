/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package y4;

public class Logger {}
