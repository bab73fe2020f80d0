/*
 * Holds XML resource IDs under type byte 0x17. The entries are not sequential.
 */
package com.yq0101.android;

public final class R$xml {
  public static int file_paths = 0x7f170001;

  public static int network_security_config = 0x7f170006;

  public static int root_preferences = 0x7f170008;

  private R$xml() {
  }
}
