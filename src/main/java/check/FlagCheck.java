/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package check;

public class FlagCheck {}
