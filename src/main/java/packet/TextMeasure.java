/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package packet;

public class TextMeasure {}
