/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package ui;

public class Panel {}
