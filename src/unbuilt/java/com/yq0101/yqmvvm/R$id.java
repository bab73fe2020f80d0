/*
 * View ID resources as non-final static ints, read at run time rather than inlined as constants.
 * Every field here has a distinct value, so no two of them collide when used as lookup keys.
 */
package com.yq0101.yqmvvm;

public final class R$id {
  public static int baseContentView = 2131361950;

  public static int baseRootView = 2131361951;

  public static int bottom = 2131361959;

  public static int ivBack = 2131362429;

  public static int left = 2131362520;

  public static int none = 2131362728;

  public static int pressed = 2131362796;

  public static int right = 2131362881;

  public static int selected = 2131362960;

  public static int state_empty_img = 2131363017;

  public static int state_empty_tip = 2131363018;

  public static int state_error_img = 2131363019;

  public static int state_error_refresh = 2131363020;

  public static int state_error_tip = 2131363021;

  public static int state_loading_progress = 2131363023;

  public static int state_loading_tip = 2131363024;

  /**
   * The tag_ entries are ordinary ID resources like the rest. If one is passed as the key to
   * View.setTag(int, Object), it meets that method's need for a resource ID rather than an
   * arbitrary int.
   */
  public static int tag_bind_token = 2131363060;

  public static int tag_force_left = 2131363062;

  public static int tag_image_url = 2131363063;

  public static int tag_last_click_time = 2131363064;

  public static int tag_target_image_url = 2131363071;

  public static int top = 2131363124;

  private R$id() {}
}
