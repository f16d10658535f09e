/*
 * An empty public class with no members beyond the implicit constructor.
 */
package app.stream;

public class StreamBuffer {}
