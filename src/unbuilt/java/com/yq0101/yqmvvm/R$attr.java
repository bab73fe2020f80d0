/*
 * Attribute resource IDs, each a non-final static int that is read at run time. The hl_ group
 * fills one run of consecutive values and the ui_ group fills another. R$styleable builds its
 * attribute arrays from these same numbers. If an ID changes here, the matching array slot there
 * must change too, or an index constant will point at the wrong attribute.
 */
package com.yq0101.yqmvvm;

public final class R$attr {
  /**
   * Same value as slot 0 of R$styleable.ShadowLayout. ShadowLayout_clickable reaches that slot
   * through its default value of zero.
   */
  public static int clickable = 2130969170;

  /**
   * hl_cornerRadius through hl_strokeWith run from 2130969628 to 2130969649 with no gap, filling
   * ShadowLayout slots 1 to 22 in this order.
   */
  public static int hl_cornerRadius = 2130969628;

  public static int hl_cornerRadius_leftBottom = 2130969629;

  public static int hl_cornerRadius_leftTop = 2130969630;

  public static int hl_cornerRadius_rightBottom = 2130969631;

  public static int hl_cornerRadius_rightTop = 2130969632;

  public static int hl_layoutBackground = 2130969633;

  public static int hl_layoutBackground_clickFalse = 2130969634;

  public static int hl_layoutBackground_true = 2130969635;

  public static int hl_shadowColor = 2130969636;

  public static int hl_shadowHidden = 2130969637;

  public static int hl_shadowHiddenBottom = 2130969638;

  public static int hl_shadowHiddenLeft = 2130969639;

  public static int hl_shadowHiddenRight = 2130969640;

  public static int hl_shadowHiddenTop = 2130969641;

  public static int hl_shadowLimit = 2130969642;

  public static int hl_shadowOffsetX = 2130969643;

  public static int hl_shadowOffsetY = 2130969644;

  public static int hl_shadowSymmetry = 2130969645;

  public static int hl_shapeMode = 2130969646;

  public static int hl_strokeColor = 2130969647;

  public static int hl_strokeColor_true = 2130969648;

  public static int hl_strokeWith = 2130969649;

  public static int ui_alpha_disabled = 2130970704;

  public static int ui_alpha_pressed = 2130970705;

  /**
   * ui_borderColor is slot 1 in the UIConstraintLayout, UIFrameLayout, UIImageView, UILinearLayout
   * and UITextView arrays. It is slot 5 in UILayout, which puts four other entries first.
   */
  public static int ui_borderColor = 2130970706;

  public static int ui_borderWidth = 2130970707;

  public static int ui_bottomDividerColor = 2130970708;

  public static int ui_bottomDividerHeight = 2130970709;

  public static int ui_bottomDividerInsetLeft = 2130970710;

  public static int ui_bottomDividerInsetRight = 2130970711;

  public static int ui_general_shadow_alpha = 2130970712;

  public static int ui_general_shadow_elevation = 2130970713;

  public static int ui_hideRadiusSide = 2130970714;

  public static int ui_isRadiusAdjustBounds = 2130970715;

  public static int ui_leftDividerColor = 2130970716;

  public static int ui_leftDividerInsetBottom = 2130970717;

  public static int ui_leftDividerInsetTop = 2130970718;

  public static int ui_leftDividerWidth = 2130970719;

  public static int ui_outerNormalColor = 2130970720;

  public static int ui_outlineExcludePadding = 2130970721;

  public static int ui_outlineInsetBottom = 2130970722;

  public static int ui_outlineInsetLeft = 2130970723;

  public static int ui_outlineInsetRight = 2130970724;

  public static int ui_outlineInsetTop = 2130970725;

  public static int ui_radius = 2130970726;

  /**
   * The four per-corner radius IDs, 2130970727 to 2130970730, occur only in the UIConstraintLayout
   * array. That is why its later index constants run four higher than those of the 31-entry
   * arrays.
   */
  public static int ui_radiusBottomLeft = 2130970727;

  public static int ui_radiusBottomRight = 2130970728;

  public static int ui_radiusTopLeft = 2130970729;

  public static int ui_radiusTopRight = 2130970730;

  public static int ui_rightDividerColor = 2130970731;

  public static int ui_rightDividerInsetBottom = 2130970732;

  public static int ui_rightDividerInsetTop = 2130970733;

  public static int ui_rightDividerWidth = 2130970734;

  public static int ui_shadowAlpha = 2130970735;

  public static int ui_shadowElevation = 2130970736;

  public static int ui_showBorderOnlyBeforeL = 2130970737;

  public static int ui_topDividerColor = 2130970738;

  public static int ui_topDividerHeight = 2130970739;

  public static int ui_topDividerInsetLeft = 2130970740;

  public static int ui_topDividerInsetRight = 2130970741;

  public static int ui_useThemeGeneralShadowElevation = 2130970742;

  private R$attr() {}
}
