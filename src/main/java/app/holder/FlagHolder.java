/*
 * An empty public class with no members beyond the implicit constructor.
 */
package app.holder;

public class FlagHolder {}
