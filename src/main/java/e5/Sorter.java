/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package e5;

public class Sorter {}
