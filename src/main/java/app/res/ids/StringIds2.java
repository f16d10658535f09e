/*
 * Holds seven int ids built as 0x7f050000 plus a low byte; for example, string7f050013 is
 * 2131034112 + 0x13 (19) = 2131034131.
 */
package app.res.ids;

public final class StringIds2 {
  public static final int string7f050013 = 2131034131;

  public static final int string7f050014 = 2131034132;

  public static final int string7f050017 = 2131034135;

  public static final int string7f050012 = 2131034130;

  public static final int string7f050007 = 2131034119;

  public static final int string7f050015 = 2131034133;

  public static final int string7f050016 = 2131034134;

}
