/*
 * Maps each layout resource of the com.yq0101.android package to an int ID, so Java code can name
 * a layout by field instead of by raw number. Every value follows the Android resource ID form
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x0d shared by every field here, and a 16-bit entry
 * index. The fields are listed in alphabetical order of their names, and their IDs rise in that
 * same order. Nothing is computed: each field is a plain static initializer, read wherever a
 * layout resource ID is expected.
 */
package com.yq0101.android;

/**
 * The class is final and has a private constructor, so it can be neither subclassed nor
 * instantiated, and all use goes through its static fields.
 */
public final class R$layout {
  /**
   * The fields are static but not final, so under Java rules they are not constant expressions:
   * they cannot be switch case labels or annotation values, and assigning one at runtime changes
   * what every later reader gets. For example, 0x7f0d002d splits into package 0x7f, type 0x0d and
   * entry 0x002d, which is 45.
   */
  public static int activity_about = 0x7f0d002d;

  public static int activity_account_security = 0x7f0d002e;

  public static int activity_add_assets_to_merge = 0x7f0d002f;

  public static int activity_assets_detail = 0x7f0d0030;

  /**
   * Field names are used exactly as declared, odd spellings included; renaming a field breaks
   * compilation of every reference to it.
   */
  public static int activity_auatar_pre = 0x7f0d0031;

  public static int activity_audit_layout = 0x7f0d0032;

  /**
   * The IDs are not contiguous: activity_audit_layout is 0x7f0d0032 and this field is 0x7f0d0034.
   * Code must never derive one layout ID from another by adding or subtracting.
   */
  public static int activity_bind_phone = 0x7f0d0034;

  public static int activity_chapter_top3_comment = 0x7f0d0035;

  public static int activity_comment_list = 0x7f0d0036;

  public static int activity_comment_reply = 0x7f0d0037;

  public static int activity_comment_top3_list = 0x7f0d0038;

  public static int activity_common_edit = 0x7f0d0039;

  public static int activity_creatuve_soace_main = 0x7f0d003a;

  public static int activity_custom_ucrop_container = 0x7f0d003b;

  public static int activity_edit_assets_management = 0x7f0d003c;

  public static int activity_edit_birthday = 0x7f0d003d;

  public static int activity_edit_gender = 0x7f0d003e;

  public static int activity_edit_merge_management = 0x7f0d003f;

  public static int activity_edit_profile = 0x7f0d0040;

  /**
   * Every value in the class is distinct, because the IDs strictly rise from 0x7f0d002d to
   * 0x7f0d01d1. Two fields can therefore be compared with == to tell layouts apart.
   */
  public static int activity_error = 0x7f0d0041;

  public static int activity_feature_default = 0x7f0d0042;

  public static int activity_ip_detail = 0x7f0d0043;

  public static int activity_login = 0x7f0d0044;

  public static int activity_main = 0x7f0d0045;

  public static int activity_manga = 0x7f0d0046;

  public static int activity_merge_assets = 0x7f0d0047;

  public static int activity_merge_detail = 0x7f0d0048;

  public static int activity_my_follow = 0x7f0d0049;

  public static int activity_phone_login = 0x7f0d004a;

  public static int activity_profile = 0x7f0d004b;

  public static int activity_reading = 0x7f0d004c;

  public static int activity_report = 0x7f0d004d;

  public static int activity_settings = 0x7f0d004e;

  public static int activity_sms_code = 0x7f0d004f;

  /**
   * There is another gap here, from 0x7f0d004f to 0x7f0d0051. Look up each ID by its field, never
   * by its position in this list.
   */
  public static int activity_upload_creative = 0x7f0d0051;

  public static int activity_upload_progresse = 0x7f0d0052;

  public static int activity_user_info = 0x7f0d0053;

  public static int activity_video_player = 0x7f0d0054;

  public static int activity_video_test = 0x7f0d0055;

  public static int activity_web = 0x7f0d0056;

  public static int activity_welcome = 0x7f0d0057;

  /**
   * The entry index jumps from 0x0057 to 0x005b, and then from 0x005c to 0x0064 at
   * creation_center_layout. Rising order holds, but the step between neighbours varies.
   */
  public static int banner_itemhome = 0x7f0d005b;

  public static int banner_itemwelcome = 0x7f0d005c;

  public static int creation_center_layout = 0x7f0d0064;

  public static int del_data_tips = 0x7f0d0067;

  /**
   * This field and dialog_captcha_block_puzzle_with_slider share a prefix but hold different IDs,
   * 0x7f0d0077 and 0x7f0d0078. Pick the exact field you need.
   */
  public static int dialog_captcha_block_puzzle = 0x7f0d0077;

  public static int dialog_captcha_block_puzzle_with_slider = 0x7f0d0078;

  public static int dialog_captcha_word = 0x7f0d0079;

  public static int dialog_chapter_list = 0x7f0d007a;

  public static int dialog_host_select = 0x7f0d0082;

  public static int dialog_read_setting = 0x7f0d0083;

  public static int dialog_video_setting = 0x7f0d0084;

  public static int drawer_me_panel = 0x7f0d0085;

  public static int error_icon_toast = 0x7f0d0086;

  public static int follow_head = 0x7f0d0092;

  public static int fragment_base_with_toolbar = 0x7f0d0093;

  public static int fragment_catalog = 0x7f0d0094;

  public static int fragment_collect = 0x7f0d0095;

  public static int fragment_custom_ucrop = 0x7f0d0096;

  public static int fragment_detail = 0x7f0d0097;

  public static int fragment_follow_fan = 0x7f0d0098;

  public static int fragment_gallery_viewpager = 0x7f0d0099;

  public static int fragment_home = 0x7f0d009a;

  public static int fragment_integral = 0x7f0d009b;

  public static int fragment_ip = 0x7f0d009c;

  public static int fragment_ip_cover = 0x7f0d009d;

  public static int fragment_ip_detail = 0x7f0d009e;

  public static int fragment_ip_detail_header = 0x7f0d009f;

  public static int fragment_ip_gallery = 0x7f0d00a0;

  public static int fragment_ip_works = 0x7f0d00a1;

  /**
   * fragment_main (0x7f0d00a2) and activity_main (0x7f0d0045) are separate IDs even though their
   * names end the same way.
   */
  public static int fragment_main = 0x7f0d00a2;

  public static int fragment_me = 0x7f0d00a3;

  public static int fragment_merge_child_recyclerview = 0x7f0d00a4;

  public static int fragment_message = 0x7f0d00a5;

  public static int fragment_my_creation = 0x7f0d00a6;

  public static int fragment_read = 0x7f0d00a7;

  public static int fragment_recommend = 0x7f0d00a8;

  public static int fragment_search = 0x7f0d00a9;

  public static int fragment_setting = 0x7f0d00aa;

  public static int fragment_setting_new = 0x7f0d00ab;

  public static int fragment_system = 0x7f0d00ac;

  public static int fragment_viewpager = 0x7f0d00ad;

  public static int include_banner = 0x7f0d00b1;

  public static int include_recyclerview = 0x7f0d00b2;

  public static int include_toolbar = 0x7f0d00b3;

  public static int include_viewpager = 0x7f0d00b4;

  public static int ip_search_empty_layout = 0x7f0d00b5;

  public static int item_account = 0x7f0d00b6;

  public static int item_all_comment_footer = 0x7f0d00b7;

  public static int item_all_comment_total = 0x7f0d00b8;

  public static int item_assets_detail_img_video = 0x7f0d00b9;

  public static int item_assets_detail_preview = 0x7f0d00ba;

  public static int item_assets_detail_preview_right = 0x7f0d00bb;

  public static int item_assets_detail_preview_ta = 0x7f0d00bc;

  public static int item_assets_detail_thumb = 0x7f0d00bd;

  public static int item_background_color = 0x7f0d00be;

  public static int item_banner_image = 0x7f0d00bf;

  public static int item_banner_video = 0x7f0d00c0;

  public static int item_book_manga_edge = 0x7f0d00c1;

  public static int item_book_manga_page = 0x7f0d00c2;

  public static int item_book_manga_status = 0x7f0d00c3;

  public static int item_chapter = 0x7f0d00c4;

  public static int item_chapter_title = 0x7f0d00c5;

  public static int item_chapter_top3 = 0x7f0d00c6;

  public static int item_collection_ip_series = 0x7f0d00c7;

  public static int item_comment = 0x7f0d00c8;

  public static int item_comment_list_total = 0x7f0d00c9;

  public static int item_comment_nodata = 0x7f0d00ca;

  public static int item_comment_title = 0x7f0d00cb;

  public static int item_crad_img = 0x7f0d00cc;

  public static int item_crad_vertical = 0x7f0d00cd;

  public static int item_creation_card = 0x7f0d00ce;

  public static int item_edit_crad_img = 0x7f0d00cf;

  public static int item_edit_merge = 0x7f0d00d0;

  public static int item_episode = 0x7f0d00d1;

  public static int item_filter_option = 0x7f0d00d2;

  public static int item_follow = 0x7f0d00d3;

  public static int item_highlight_color = 0x7f0d00d4;

  public static int item_host_select = 0x7f0d00d5;

  public static int item_ip_action = 0x7f0d00d6;

  public static int item_ip_avatar = 0x7f0d00d7;

  public static int item_ip_banner = 0x7f0d00d8;

  public static int item_ip_banner_image = 0x7f0d00d9;

  public static int item_ip_banner_stub = 0x7f0d00da;

  public static int item_ip_banner_video = 0x7f0d00db;

  public static int item_ip_list = 0x7f0d00dc;

  public static int item_ip_series_card = 0x7f0d00dd;

  public static int item_ip_vertical = 0x7f0d00de;

  /**
   * item_like_collcollection (0x7f0d00df) and item_like_collection (0x7f0d00e0) are two separate
   * fields with different IDs, so one cannot stand in for the other.
   */
  public static int item_like_collcollection = 0x7f0d00df;

  public static int item_like_collection = 0x7f0d00e0;

  public static int item_merge = 0x7f0d00e1;

  public static int item_merge_detail_asset = 0x7f0d00e2;

  public static int item_merge_detail_category_tab = 0x7f0d00e3;

  public static int item_merge_detail_collection_top = 0x7f0d00e4;

  public static int item_merge_detail_collection_top2 = 0x7f0d00e5;

  public static int item_message = 0x7f0d00e6;

  public static int item_msg_comment = 0x7f0d00e7;

  public static int item_placeholder = 0x7f0d00e8;

  public static int item_rating = 0x7f0d00e9;

  public static int item_read_bg = 0x7f0d00ea;

  public static int item_reading_page = 0x7f0d00eb;

  public static int item_recommendation_title = 0x7f0d00ec;

  public static int item_recommended_list = 0x7f0d00ed;

  public static int item_reply_comment = 0x7f0d00ee;

  public static int item_report_option = 0x7f0d00ef;

  public static int item_scale_tab = 0x7f0d00f0;

  public static int item_series_ip_banner = 0x7f0d00f1;

  public static int item_system = 0x7f0d00f2;

  public static int item_tag_text = 0x7f0d00f3;

  public static int item_tag_text2 = 0x7f0d00f4;

  public static int item_upload = 0x7f0d00f5;

  public static int item_vertical_creation_card = 0x7f0d00f6;

  public static int item_video_episode = 0x7f0d00f7;

  public static int item_video_player = 0x7f0d00f8;

  public static int item_video_setting = 0x7f0d00f9;

  public static int layout_assets_video_player = 0x7f0d00fa;

  public static int layout_base_confirm_pop_up_view = 0x7f0d00fb;

  /**
   * The entry index crosses from 0x00ff to 0x0100 here, that is from 255 to 256. It still fits
   * easily in the 16-bit entry part, so the 0x7f0d prefix is unchanged.
   */
  public static int layout_collect_view_checked = 0x7f0d00ff;

  public static int layout_collect_view_unchecked = 0x7f0d0100;

  public static int layout_comment_dialog = 0x7f0d0101;

  public static int layout_custom_progress_dialog_view = 0x7f0d0102;

  public static int layout_custom_video_player = 0x7f0d0103;

  public static int layout_download_toolbar = 0x7f0d0104;

  public static int layout_fotter_loadmore = 0x7f0d0105;

  public static int layout_loading = 0x7f0d0106;

  public static int layout_minimal_video_player = 0x7f0d0107;

  public static int layout_open_source_project = 0x7f0d0108;

  public static int layout_open_source_project_item = 0x7f0d0109;

  public static int layout_reading_settings = 0x7f0d010a;

  public static int layout_search_view = 0x7f0d010b;

  public static int layout_share_popup = 0x7f0d010c;

  public static int layout_viewpage2 = 0x7f0d010d;

  public static int layout_viewpager = 0x7f0d010e;

  /**
   * There is a wide gap here: the entry goes from 0x010e (270) on layout_viewpager to 0x015b (347)
   * on this field.
   */
  public static int nodata_layout = 0x7f0d015b;

  /**
   * nodata_layout2 has its own ID, 0x7f0d015c, one above nodata_layout.
   */
  public static int nodata_layout2 = 0x7f0d015c;

  public static int other_login_model_view = 0x7f0d016c;

  public static int pop_comment = 0x7f0d0170;

  public static int pop_config_bottom = 0x7f0d0171;

  public static int pop_create_merge = 0x7f0d0172;

  public static int pop_filter = 0x7f0d0173;

  public static int pop_text_bottom = 0x7f0d0174;

  public static int popup_episode_list = 0x7f0d0175;

  public static int popup_img_pre = 0x7f0d0176;

  public static int popup_ip_series_list = 0x7f0d0177;

  public static int popup_more_item = 0x7f0d0178;

  public static int popup_poster_preview = 0x7f0d0179;

  public static int popup_qrcode = 0x7f0d017a;

  public static int popup_rule = 0x7f0d017b;

  public static int popup_sel_img_or_video = 0x7f0d017c;

  public static int popup_show_total = 0x7f0d017d;

  public static int popup_update_version = 0x7f0d017e;

  public static int popup_video_catalog_drawer = 0x7f0d017f;

  /**
   * The entry jumps from 0x017f (383) to 0x01a6 (422). The alphabetical-to-ascending match still
   * holds across the gap.
   */
  public static int rb_item = 0x7f0d01a6;

  public static int read_cover_latout = 0x7f0d01a7;

  public static int read_layout = 0x7f0d01a8;

  /**
   * More gaps follow: 0x01a8 to 0x01af here, 0x01af to 0x01b1 at tag_text, and 0x01b3 to 0x01c5 at
   * view_load_more.
   */
  public static int success_icon_toast = 0x7f0d01af;

  public static int tag_text = 0x7f0d01b1;

  public static int tip_line_layout = 0x7f0d01b2;

  public static int top_tip_line = 0x7f0d01b3;

  public static int view_load_more = 0x7f0d01c5;

  public static int view_manga_menu = 0x7f0d01c6;

  public static int wait_icon_toast = 0x7f0d01c7;

  /**
   * This is the highest ID in the class, 0x7f0d01d1, entry 465. Between entries 45 and 465 (421
   * possible values), only 203 are used by the fields here.
   */
  public static int wx_bind_phone_view = 0x7f0d01d1;

  /**
   * The empty private constructor exists only to block instantiation from outside the class.
   */
  private R$layout() {
  }
}
