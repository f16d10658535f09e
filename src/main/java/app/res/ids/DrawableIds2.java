/*
 * Holds 46 fixed int ids that other code refers to by name; nothing here is computed or changed at
 * run time. Every value shares the high part 0x7f070000 (2131165184) and differs only in its low
 * byte, which runs from 0x0a to 0x5e with no value repeated.
 */
package app.res.ids;

public final class DrawableIds2 {
  /**
   * Each field name ends in the hexadecimal form of its own value: here 2131165184 + 0x5a (90) =
   * 2131165274. Renaming a field or editing its value on its own breaks that match.
   */
  public static final int drawable7f07005a = 2131165274;

  /**
   * Declaration order follows no numeric sequence (0x1b comes after 0x5a), so check a new or
   * changed value against the whole list, not just its neighbours, to keep values distinct.
   */
  public static final int drawable7f07001b = 2131165211;

  public static final int drawable7f07001f = 2131165215;

  public static final int drawable7f07005e = 2131165278;

  /**
   * Another worked case: 0x57 is 87, and 2131165184 + 87 = 2131165271.
   */
  public static final int drawable7f070057 = 2131165271;

  public static final int drawable7f07000d = 2131165197;

  public static final int drawable7f070014 = 2131165204;

  public static final int drawable7f07000e = 2131165198;

  public static final int drawable7f07004b = 2131165259;

  public static final int drawable7f07005d = 2131165277;

  public static final int drawable7f070013 = 2131165203;

  public static final int drawable7f07000c = 2131165196;

  public static final int drawable7f070053 = 2131165267;

  public static final int drawable7f070056 = 2131165270;

  public static final int drawable7f07000a = 2131165194;

  public static final int drawable7f07001d = 2131165213;

  public static final int drawable7f070029 = 2131165225;

  public static final int drawable7f07004d = 2131165261;

  public static final int drawable7f070024 = 2131165220;

  public static final int drawable7f070019 = 2131165209;

  public static final int drawable7f070022 = 2131165218;

  public static final int drawable7f070035 = 2131165237;

  public static final int drawable7f070058 = 2131165272;

  public static final int drawable7f070041 = 2131165249;

  public static final int drawable7f070042 = 2131165250;

  public static final int drawable7f07004c = 2131165260;

  public static final int drawable7f070050 = 2131165264;

  public static final int drawable7f070025 = 2131165221;

  public static final int drawable7f070027 = 2131165223;

  public static final int drawable7f07001a = 2131165210;

  public static final int drawable7f070011 = 2131165201;

  public static final int drawable7f07005c = 2131165276;

  public static final int drawable7f07004f = 2131165263;

  public static final int drawable7f070051 = 2131165265;

  public static final int drawable7f070044 = 2131165252;

  public static final int drawable7f07005b = 2131165275;

  public static final int drawable7f070059 = 2131165273;

  public static final int drawable7f070043 = 2131165251;

  public static final int drawable7f07004a = 2131165258;

  public static final int drawable7f070028 = 2131165224;

  public static final int drawable7f07001e = 2131165214;

  public static final int drawable7f070040 = 2131165248;

  public static final int drawable7f070012 = 2131165202;

  public static final int drawable7f070055 = 2131165269;

  public static final int drawable7f070054 = 2131165268;

  public static final int drawable7f07004e = 2131165262;

}
