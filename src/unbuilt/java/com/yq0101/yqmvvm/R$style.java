/*
 * Holds one style resource ID as a non-final static int.
 */
package com.yq0101.yqmvvm;

public final class R$style {
  public static int loadingDialogTheme = 2132084076;

  private R$style() {}
}
