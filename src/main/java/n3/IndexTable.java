/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package n3;

public class IndexTable {}
