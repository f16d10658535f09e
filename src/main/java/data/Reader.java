/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package data;

public class Reader {}
