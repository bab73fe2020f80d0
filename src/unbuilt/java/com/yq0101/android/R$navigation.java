/*
 * Holds the one navigation resource ID, under type byte 0x11.
 */
package com.yq0101.android;

public final class R$navigation {
  public static int main_navigation = 0x7f110000;

  private R$navigation() {
  }
}
