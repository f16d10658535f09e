/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package config;

public class ConfigHolder {}
