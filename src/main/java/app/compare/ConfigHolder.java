/*
 * An empty public class with no members beyond the implicit constructor.
 */
package app.compare;

public class ConfigHolder {}
