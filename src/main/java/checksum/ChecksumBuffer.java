/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package checksum;

public class ChecksumBuffer {}
