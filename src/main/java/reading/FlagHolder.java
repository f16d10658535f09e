/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package reading;

public class FlagHolder {}
