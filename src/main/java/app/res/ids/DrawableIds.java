/*
 * Groups int identifiers that share the high 16 bits 0x7f08. Each name ends in the hexadecimal
 * spelling of its own value, so a name and its number can be checked against each other after
 * converting.
 */
package app.res.ids;

/**
 * Every field is a static final int set from a literal, so the compiler copies the number into
 * each class that reads it; a changed value here does not reach callers that are already compiled
 * until they are rebuilt.
 */
public final class DrawableIds {
	/**
	 * Worked example: 0x7f080204 is 0x7f080000 (2131230720) plus 0x204 (516), which gives
	 * 2131231236.
	 */
	public static final int drawable_7f080204 = 2131231236;
	public static final int drawable_7f080046 = 2131230790;
	public static final int drawable_7f08008f = 2131230863;
	public static final int drawable_7f08021a = 2131231258;
	public static final int drawable_7f0801f9 = 2131231225;
	public static final int drawable_7f08002a = 2131230762;
	public static final int drawable_7f080037 = 2131230775;
	public static final int drawable_7f08002d = 2131230765;
	public static final int drawable_7f0801d3 = 2131231187;
	public static final int drawable_7f080219 = 2131231257;
	public static final int drawable_7f080035 = 2131230773;
	public static final int drawable_7f080029 = 2131230761;
	public static final int drawable_7f0801dc = 2131231196;
	public static final int drawable_7f0801e0 = 2131231200;
	/**
	 * The low 16 bits are not kept in order through the list; this entry, 0x28 (40), is the
	 * smallest index in the class, at 2131230760.
	 */
	public static final int drawable_7f080028 = 2131230760;
	public static final int drawable_7f080073 = 2131230835;
	public static final int drawable_7f08009d = 2131230877;
	public static final int drawable_7f0801d7 = 2131231191;
	public static final int drawable_7f080091 = 2131230865;
	public static final int drawable_7f08021b = 2131231259;
	public static final int drawable_7f080038 = 2131230776;
	public static final int drawable_7f080090 = 2131230864;
	public static final int drawable_7f0800a7 = 2131230887;
	public static final int drawable_7f0801fb = 2131231227;
	public static final int drawable_7f0800d8 = 2131230936;
	public static final int drawable_7f0800eb = 2131230955;
	public static final int drawable_7f0801d4 = 2131231188;
	public static final int drawable_7f0801da = 2131231194;
	public static final int drawable_7f080093 = 2131230867;
	public static final int drawable_7f080094 = 2131230868;
	public static final int drawable_7f08003c = 2131230780;
	public static final int drawable_7f08002e = 2131230766;
	public static final int drawable_7f080216 = 2131231254;
	public static final int drawable_7f0801d9 = 2131231193;
	public static final int drawable_7f0801db = 2131231195;
	public static final int drawable_7f0801c3 = 2131231171;
	public static final int drawable_7f080215 = 2131231253;
	public static final int drawable_7f080203 = 2131231235;
	public static final int drawable_7f0801a8 = 2131231144;
	/**
	 * Entry 0x21d (541) is the largest index in the class, so every value here lies between
	 * 2131230760 and 2131231261.
	 */
	public static final int drawable_7f08021d = 2131231261;
	public static final int drawable_7f0801d2 = 2131231186;
	public static final int drawable_7f080099 = 2131230873;
	public static final int drawable_7f08008e = 2131230862;
	public static final int drawable_7f0800d3 = 2131230931;
	public static final int drawable_7f080031 = 2131230769;
	public static final int drawable_7f0801de = 2131231198;
	public static final int drawable_7f0801dd = 2131231197;
	public static final int drawable_7f0801d8 = 2131231192;
}
