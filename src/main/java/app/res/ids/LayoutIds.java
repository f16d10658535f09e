/*
 * Groups int identifiers that share the high 16 bits 0x7f03, with the low 16 bits as the entry
 * index; each name's suffix is the hexadecimal spelling of its value.
 */
package app.res.ids;

/**
 * The second byte is 0x03 here, while the other id classes in this package use 0x06, 0x08, 0x0f,
 * 0x04, 0x0e and 0x0b, so no layout value can equal a value from those classes.
 */
public final class LayoutIds {
	/**
	 * Example: 0x1d is 29, and 2130903040 plus 29 gives 2130903069.
	 */
	public static final int layout_7f03001d = 2130903069;
	public static final int layout_7f030027 = 2130903079;
	/**
	 * Entry 0x14c (332) is one below 0x14d further down, which is the largest index in this class.
	 */
	public static final int layout_7f03014c = 2130903372;
	public static final int layout_7f030005 = 2130903045;
	public static final int layout_7f03000c = 2130903052;
	public static final int layout_7f030007 = 2130903047;
	public static final int layout_7f0300bb = 2130903227;
	public static final int layout_7f03000a = 2130903050;
	public static final int layout_7f030003 = 2130903043;
	public static final int layout_7f03010a = 2130903306;
	public static final int layout_7f030136 = 2130903350;
	/**
	 * Entry 0x02 is the smallest index listed, so the values here run from 2130903042 to
	 * 2130903373.
	 */
	public static final int layout_7f030002 = 2130903042;
	public static final int layout_7f03001e = 2130903070;
	public static final int layout_7f03005b = 2130903131;
	public static final int layout_7f0300d3 = 2130903251;
	public static final int layout_7f03002e = 2130903086;
	public static final int layout_7f030017 = 2130903063;
	public static final int layout_7f030028 = 2130903080;
	public static final int layout_7f03005c = 2130903132;
	public static final int layout_7f03014d = 2130903373;
	public static final int layout_7f03005e = 2130903134;
	public static final int layout_7f030063 = 2130903139;
	public static final int layout_7f0300d2 = 2130903250;
	public static final int layout_7f030101 = 2130903297;
	public static final int layout_7f030046 = 2130903110;
	public static final int layout_7f030051 = 2130903121;
	public static final int layout_7f03001b = 2130903067;
	public static final int layout_7f030008 = 2130903048;
	public static final int layout_7f030100 = 2130903296;
	public static final int layout_7f030109 = 2130903305;
	public static final int layout_7f030096 = 2130903190;
	public static final int layout_7f030086 = 2130903174;
	public static final int layout_7f03009a = 2130903194;
	public static final int layout_7f030059 = 2130903129;
	public static final int layout_7f030026 = 2130903078;
	public static final int layout_7f03005d = 2130903133;
	public static final int layout_7f030009 = 2130903049;
	public static final int layout_7f03012a = 2130903338;
	public static final int layout_7f03011b = 2130903323;
	public static final int layout_7f0300f5 = 2130903285;
}
