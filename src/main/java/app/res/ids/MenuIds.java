/*
 * Holds a single int identifier, 0x7f040000, whose entry index is zero.
 */
package app.res.ids;

public final class MenuIds {
	public static final int menu_7f040000 = 2130968576;
}
