/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package sort;

public class SortHelper {}
