/*
 * Animation resource IDs, each a non-final static int, so callers read the value at run time
 * instead of inlining it; the private constructor stops instantiation.
 */
package com.yq0101.yqmvvm;

public final class R$anim {
  public static int rotate_0_to_180 = 2130772038;

  public static int rotate_180_to_360 = 2130772039;

  public static int slide_bottom_in = 2130772040;

  public static int slide_bottom_out = 2130772041;

  public static int slide_left_in = 2130772044;

  public static int slide_left_out = 2130772045;

  public static int slide_right_in = 2130772048;

  public static int slide_right_out = 2130772049;

  public static int slide_top_in = 2130772050;

  public static int slide_top_out = 2130772051;

  private R$anim() {}
}
