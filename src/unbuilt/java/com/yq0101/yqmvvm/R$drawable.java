/*
 * Drawable resource IDs as non-final static ints, read at run time rather than inlined. Each value
 * is a lookup key into resources, not an image itself.
 */
package com.yq0101.yqmvvm;

public final class R$drawable {
  public static int ic_back = 2131231097;

  public static int ic_background = 2131231098;

  public static int ic_base_empty = 2131231101;

  public static int ic_base_empty_130 = 2131231102;

  public static int ic_base_error = 2131231103;

  public static int ic_base_image_error = 2131231104;

  public static int ic_be_adjusting = 2131231105;

  public static int ic_discontinued = 2131231167;

  public static int ic_net_error = 2131231404;

  public static int view_top_bg = 2131231990;

  private R$drawable() {}
}
