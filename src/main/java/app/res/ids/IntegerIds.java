/*
 * Holds three int identifiers that share the high bits 0x7f0f and are named by their hexadecimal
 * values.
 */
package app.res.ids;

public final class IntegerIds {
	public static final int integer_7f0f0122 = 2131689762;
	public static final int integer_7f0f0116 = 2131689750;
	public static final int integer_7f0f0004 = 2131689476;
}
