/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package support;

public class Placeholder {}
