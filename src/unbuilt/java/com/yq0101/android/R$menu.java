/*
 * Holds menu resource IDs under type byte 0x0f. The entries jump from 0x0004 to 0x0006, so they
 * are not sequential.
 */
package com.yq0101.android;

public final class R$menu {
  public static int home_me_menu = 0x7f0f0000;

  public static int home_menu = 0x7f0f0001;

  public static int integral_menu = 0x7f0f0002;

  public static int menu_common_edit = 0x7f0f0003;

  public static int menu_search = 0x7f0f0004;

  public static int web_menu = 0x7f0f0006;

  private R$menu() {
  }
}
