/*
 * Colour resource IDs, each a non-final static int, so callers read the current value at run time
 * instead of a compiled-in constant; the private constructor prevents instances.
 */
package com.yq0101.yqmvvm;

public final class R$color {
  public static int B1F700 = 2131099649;

  public static int colorPrimary = 2131099782;

  public static int config_color_separator = 2131099795;

  public static int default_shadow_back_color = 2131099796;

  public static int default_shadow_color = 2131099797;

  public static int helperColorBlack = 2131099855;

  public static int helperColorBlack80 = 2131099856;

  public static int helperColorBlackGray3 = 2131099857;

  public static int helperColorBlackGray6 = 2131099858;

  public static int helperColorWhite = 2131099859;

  public static int white = 2131100850;

  private R$color() {}
}
