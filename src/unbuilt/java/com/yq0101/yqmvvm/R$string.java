/*
 * String resource IDs as non-final static ints, read at run time rather than inlined. Each field
 * is only a key: the text comes from the app's resources, chosen for the device's current locale,
 * when code looks it up by this ID.
 */
package com.yq0101.yqmvvm;

public final class R$string {
  public static int cancel = 2132017255;

  public static int confim = 2132017383;

  public static int helper_data_analysisjson_error = 2132017626;

  public static int helper_loading_empty_tip = 2132017627;

  public static int helper_loading_error_tip = 2132017628;

  public static int helper_loading_net_certificate_error = 2132017629;

  public static int helper_loading_net_empty = 2132017630;

  public static int helper_loading_net_error = 2132017631;

  public static int helper_loading_net_timeout_error = 2132017632;

  public static int helper_loading_tip = 2132017633;

  public static int helper_req_fail_tip = 2132017634;

  public static int no_more_bottom = 2132017906;

  public static int refresh = 2132018083;

  public static int search_no_more_data = 2132018103;

  public static int tips = 2132018192;

  private R$string() {}
}
