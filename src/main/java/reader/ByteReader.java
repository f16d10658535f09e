/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package reader;

public class ByteReader {}
