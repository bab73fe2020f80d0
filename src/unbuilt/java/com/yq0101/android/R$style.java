/*
 * Holds int IDs for style and theme resources, all under type byte 0x15. Fields are ordered by
 * character code, so names starting with uppercase letters come before lowercase ones, and the IDs
 * rise in that same order. As in the other resource classes, the fields are static but not final,
 * so they cannot be switch case labels.
 */
package com.yq0101.android;

public final class R$style {
  public static int AppTheme = 0x7f15000b;

  public static int AppTheme_AppBarOverlay = 0x7f15000c;

  public static int AppTheme_PopupOverlay = 0x7f15000d;

  /**
   * The entry jumps from 0x000d to 0x012e here, so style IDs are far from sequential.
   */
  public static int BottomDialogAnimation = 0x7f15012e;

  public static int BottomDialogStyle = 0x7f15012f;

  public static int BottomSheetDialogTheme = 0x7f150130;

  public static int BottomSheetStyle = 0x7f150131;

  public static int CommonDialog = 0x7f150138;

  public static int CustomTabLayout = 0x7f15013a;

  public static int DownloadBottomSheetInnerStyle = 0x7f150140;

  public static int DownloadBottomSheetStyle = 0x7f150141;

  public static int FullscreenTheme = 0x7f150162;

  public static int NB = 0x7f15017d;

  public static int NB_Theme = 0x7f15017e;

  public static int NB_Theme_TextAppearance = 0x7f15017f;

  public static int NB_Theme_TextAppearance_Read = 0x7f150180;

  public static int NB_Theme_TextAppearance_Read_BottomMenu = 0x7f150181;

  public static int NB_Theme_TextAppearance_Read_BottomMenu_Button = 0x7f150182;

  public static int NB_Theme_TextAppearance_Read_TopMenu = 0x7f150183;

  public static int OverflowMenuStyle = 0x7f150184;

  public static int ReadSettingDialog = 0x7f1501b9;

  public static int Theme_AppCompat_Dialog = 0x7f1502da;

  public static int Theme_ToolBar_Menu = 0x7f150341;

  public static int TranslucentActivity = 0x7f1503bc;

  public static int VideoSettingDialogAnimation = 0x7f1503bd;

  public static int VideoSettingDialogStyle = 0x7f1503be;

  /**
   * The first lowercase name appears here, yet the IDs keep rising, from 0x03be on
   * VideoSettingDialogStyle to 0x0561. This shows the order follows character codes, not
   * case-insensitive sorting.
   */
  public static int anim_slide_bottom_in_out = 0x7f150561;

  public static int anim_slide_left_in_right_out = 0x7f150562;

  public static int anim_slide_right_in_left_out = 0x7f150563;

  public static int bottom_tab_title_active = 0x7f150569;

  public static int bottom_tab_title_inactive = 0x7f15056a;

  public static int dialog = 0x7f15056b;

  public static int rtl_RecyclerTabLayout = 0x7f15056d;

  public static int rtl_RecyclerTabLayout_Tab = 0x7f15056e;

  public static int yqActivityAnimation = 0x7f150578;

  private R$style() {
  }
}
