/*
 * Holds the single mipmap resource ID, ic_launcher, under type byte 0x10.
 */
package com.yq0101.android;

public final class R$mipmap {
  public static int ic_launcher = 0x7f100001;

  private R$mipmap() {
  }
}
