/*
 * Groups int identifiers that share the high 16 bits 0x7f0b and whose names spell their own values
 * in hexadecimal; as compile-time constants, they are copied into each class that reads them.
 */
package app.res.ids;

public final class ViewIds {
	public static final int view_7f0b000f = 2131427343;
	public static final int view_7f0b0012 = 2131427346;
	public static final int view_7f0b0003 = 2131427331;
	public static final int view_7f0b000c = 2131427340;
	public static final int view_7f0b0005 = 2131427333;
	public static final int view_7f0b000b = 2131427339;
	public static final int view_7f0b0002 = 2131427330;
	/**
	 * Entry 0x0000 maps to 2131427328, the base that every other value here adds its index to.
	 */
	public static final int view_7f0b0000 = 2131427328;
	public static final int view_7f0b0010 = 2131427344;
	public static final int view_7f0b0019 = 2131427353;
	public static final int view_7f0b0015 = 2131427349;
	public static final int view_7f0b000d = 2131427341;
	public static final int view_7f0b0013 = 2131427347;
	public static final int view_7f0b001b = 2131427355;
	public static final int view_7f0b0016 = 2131427350;
	public static final int view_7f0b0017 = 2131427351;
	public static final int view_7f0b000e = 2131427342;
	public static final int view_7f0b0006 = 2131427334;
	public static final int view_7f0b0018 = 2131427352;
	public static final int view_7f0b0011 = 2131427345;
	/**
	 * Entry 0x9a (154) is far above the rest, which stop at 0x1b, and gives 2131427482.
	 */
	public static final int view_7f0b009a = 2131427482;
	public static final int view_7f0b0007 = 2131427335;
}
