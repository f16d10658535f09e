/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package m3;

public class Ticker {}
