/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package app.util;

public class SortHelper {}
