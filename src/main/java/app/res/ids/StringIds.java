/*
 * Groups int identifiers that share the high 16 bits 0x7f0e; each name ends in its value written
 * in hexadecimal.
 */
package app.res.ids;

public final class StringIds {
	/**
	 * Example: 0x7f0e0011 is 2131623936 plus 17, which is 2131623953.
	 */
	public static final int string_7f0e0011 = 2131623953;
	public static final int string_7f0e0009 = 2131623945;
	public static final int string_7f0e000e = 2131623950;
	public static final int string_7f0e000a = 2131623946;
	public static final int string_7f0e000d = 2131623949;
	public static final int string_7f0e0005 = 2131623941;
	public static final int string_7f0e0002 = 2131623938;
	public static final int string_7f0e0012 = 2131623954;
	public static final int string_7f0e000f = 2131623951;
	public static final int string_7f0e0010 = 2131623952;
	public static final int string_7f0e000b = 2131623947;
	/**
	 * Entry 0x16 (22) is the largest index in this class.
	 */
	public static final int string_7f0e0016 = 2131623958;
	public static final int string_7f0e000c = 2131623948;
}
