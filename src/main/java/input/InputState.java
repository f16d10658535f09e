/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package input;

public class InputState {}
