/*
 * Layout resource IDs as non-final static ints, read at run time; instances are blocked.
 */
package com.yq0101.yqmvvm;

public final class R$layout {
  public static int activity_base = 2131558451;

  public static int layout_base_empty = 2131558652;

  public static int layout_base_error = 2131558653;

  public static int layout_base_loading = 2131558654;

  private R$layout() {}
}
