/*
 * Groups int identifiers that all share the high 16 bits 0x7f06, so only the low 16 bits tell them
 * apart.
 */
package app.res.ids;

public final class ColorIds {
	/**
	 * The name's suffix spells the value in hexadecimal: 0x7f0600d9 is 2131099865.
	 */
	public static final int color_7f0600d9 = 2131099865;
	public static final int color_7f060016 = 2131099670;
	public static final int color_7f060037 = 2131099703;
	public static final int color_7f060017 = 2131099671;
	public static final int color_7f060036 = 2131099702;
	public static final int color_7f06000a = 2131099658;
	public static final int color_7f060009 = 2131099657;
	public static final int color_7f0600da = 2131099866;
	public static final int color_7f0600d6 = 2131099862;
	public static final int color_7f0600d7 = 2131099863;
	public static final int color_7f060029 = 2131099689;
	public static final int color_7f06002a = 2131099690;
}
