/*
 * For each custom view type, an int array lists the attribute IDs it reads from XML, and index
 * constants give each attribute's slot in that array. Every index constant must equal the position
 * of its R$attr value in the array with the same prefix. Fields with no initializer take Java's
 * default of zero and so name slot 0. Six arrays are built inline and ShadowLayout is filled in
 * the static block. All arrays are in ascending ID order and, like the constants, are non-final
 * and read at run time.
 */
package com.yq0101.yqmvvm;

public final class R$styleable {
  /**
   * Declared without a value and assigned only by the static block below. The JVM finishes that
   * block before outside code can first read this field, so callers see the 23-entry array.
   */
  public static int[] ShadowLayout;

  /**
   * No initializer, so the value is 0, which is the slot of R$attr.clickable (2130969170) in
   * ShadowLayout.
   */
  public static int ShadowLayout_clickable;

  /**
   * Indices 1 to 22 follow the hl_ attributes in ascending ID order. For example, index 1 reads
   * shadowLayoutAttrs[1] = 2130969628, the value of R$attr.hl_cornerRadius.
   */
  public static int ShadowLayout_hl_cornerRadius = 1;

  public static int ShadowLayout_hl_cornerRadius_leftBottom = 2;

  public static int ShadowLayout_hl_cornerRadius_leftTop = 3;

  public static int ShadowLayout_hl_cornerRadius_rightBottom = 4;

  public static int ShadowLayout_hl_cornerRadius_rightTop = 5;

  public static int ShadowLayout_hl_layoutBackground = 6;

  public static int ShadowLayout_hl_layoutBackground_clickFalse = 7;

  public static int ShadowLayout_hl_layoutBackground_true = 8;

  public static int ShadowLayout_hl_shadowColor = 9;

  public static int ShadowLayout_hl_shadowHidden = 10;

  public static int ShadowLayout_hl_shadowHiddenBottom = 11;

  public static int ShadowLayout_hl_shadowHiddenLeft = 12;

  public static int ShadowLayout_hl_shadowHiddenRight = 13;

  public static int ShadowLayout_hl_shadowHiddenTop = 14;

  public static int ShadowLayout_hl_shadowLimit = 15;

  public static int ShadowLayout_hl_shadowOffsetX = 16;

  public static int ShadowLayout_hl_shadowOffsetY = 17;

  public static int ShadowLayout_hl_shadowSymmetry = 18;

  public static int ShadowLayout_hl_shapeMode = 19;

  public static int ShadowLayout_hl_strokeColor = 20;

  public static int ShadowLayout_hl_strokeColor_true = 21;

  /**
   * The last index, 22, matches the array length of 23. A new attribute needs both a larger array
   * and a new constant.
   */
  public static int ShadowLayout_hl_strokeWith = 22;

  /**
   * 35 entries: a leading ID below the ui_ range at slot 0, then ui_ attribute IDs in ascending
   * order. Unlike the 31-entry arrays below, this one includes the four per-corner radius IDs
   * 2130970727 to 2130970730 at slots 19 to 22.
   */
  public static int[] UIConstraintLayout = new int[] {
      16843105, 2130970706, 2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970714,
      2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721, 2130970722, 2130970723,
      2130970724, 2130970725, 2130970726, 2130970727, 2130970728, 2130970729, 2130970730, 2130970731,
      2130970732, 2130970733, 2130970734, 2130970735, 2130970736, 2130970737, 2130970738, 2130970739,
      2130970740, 2130970741, 2130970742 };

  /**
   * No initializer, so 0, the slot of the leading 16843105 entry.
   */
  public static int UIConstraintLayout_android_shadowColor;

  public static int UIConstraintLayout_ui_borderColor = 1;

  public static int UIConstraintLayout_ui_borderWidth = 2;

  public static int UIConstraintLayout_ui_bottomDividerColor = 3;

  public static int UIConstraintLayout_ui_bottomDividerHeight = 4;

  public static int UIConstraintLayout_ui_bottomDividerInsetLeft = 5;

  public static int UIConstraintLayout_ui_bottomDividerInsetRight = 6;

  public static int UIConstraintLayout_ui_hideRadiusSide = 7;

  public static int UIConstraintLayout_ui_leftDividerColor = 8;

  public static int UIConstraintLayout_ui_leftDividerInsetBottom = 9;

  public static int UIConstraintLayout_ui_leftDividerInsetTop = 10;

  public static int UIConstraintLayout_ui_leftDividerWidth = 11;

  public static int UIConstraintLayout_ui_outerNormalColor = 12;

  public static int UIConstraintLayout_ui_outlineExcludePadding = 13;

  public static int UIConstraintLayout_ui_outlineInsetBottom = 14;

  public static int UIConstraintLayout_ui_outlineInsetLeft = 15;

  public static int UIConstraintLayout_ui_outlineInsetRight = 16;

  public static int UIConstraintLayout_ui_outlineInsetTop = 17;

  /**
   * Slot 18 holds 2130970726 (R$attr.ui_radius). The next four slots are the corner radii, which
   * no other array here contains.
   */
  public static int UIConstraintLayout_ui_radius = 18;

  public static int UIConstraintLayout_ui_radiusBottomLeft = 19;

  public static int UIConstraintLayout_ui_radiusBottomRight = 20;

  public static int UIConstraintLayout_ui_radiusTopLeft = 21;

  public static int UIConstraintLayout_ui_radiusTopRight = 22;

  /**
   * Index 23 is four higher than UIFrameLayout_ui_rightDividerColor (19) because slots 19 to 22
   * hold the corner radii. Both indices still reach the same ID, 2130970731.
   */
  public static int UIConstraintLayout_ui_rightDividerColor = 23;

  public static int UIConstraintLayout_ui_rightDividerInsetBottom = 24;

  public static int UIConstraintLayout_ui_rightDividerInsetTop = 25;

  public static int UIConstraintLayout_ui_rightDividerWidth = 26;

  public static int UIConstraintLayout_ui_shadowAlpha = 27;

  public static int UIConstraintLayout_ui_shadowElevation = 28;

  public static int UIConstraintLayout_ui_showBorderOnlyBeforeL = 29;

  public static int UIConstraintLayout_ui_topDividerColor = 30;

  public static int UIConstraintLayout_ui_topDividerHeight = 31;

  public static int UIConstraintLayout_ui_topDividerInsetLeft = 32;

  public static int UIConstraintLayout_ui_topDividerInsetRight = 33;

  /**
   * Slot 34, the last of 35, holds 2130970742.
   */
  public static int UIConstraintLayout_ui_useThemeGeneralShadowElevation = 34;

  /**
   * 31 entries: the same IDs as UIConstraintLayout minus the four corner radii. Slots 0 to 18
   * match that array, and from slot 19 on every index is four lower.
   */
  public static int[] UIFrameLayout = new int[] {
      16843105, 2130970706, 2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970714,
      2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721, 2130970722, 2130970723,
      2130970724, 2130970725, 2130970726, 2130970731, 2130970732, 2130970733, 2130970734, 2130970735,
      2130970736, 2130970737, 2130970738, 2130970739, 2130970740, 2130970741, 2130970742 };

  /**
   * No initializer, so 0, the slot of 16843105.
   */
  public static int UIFrameLayout_android_shadowColor;

  public static int UIFrameLayout_ui_borderColor = 1;

  public static int UIFrameLayout_ui_borderWidth = 2;

  public static int UIFrameLayout_ui_bottomDividerColor = 3;

  public static int UIFrameLayout_ui_bottomDividerHeight = 4;

  public static int UIFrameLayout_ui_bottomDividerInsetLeft = 5;

  public static int UIFrameLayout_ui_bottomDividerInsetRight = 6;

  public static int UIFrameLayout_ui_hideRadiusSide = 7;

  public static int UIFrameLayout_ui_leftDividerColor = 8;

  public static int UIFrameLayout_ui_leftDividerInsetBottom = 9;

  public static int UIFrameLayout_ui_leftDividerInsetTop = 10;

  public static int UIFrameLayout_ui_leftDividerWidth = 11;

  public static int UIFrameLayout_ui_outerNormalColor = 12;

  public static int UIFrameLayout_ui_outlineExcludePadding = 13;

  public static int UIFrameLayout_ui_outlineInsetBottom = 14;

  public static int UIFrameLayout_ui_outlineInsetLeft = 15;

  public static int UIFrameLayout_ui_outlineInsetRight = 16;

  public static int UIFrameLayout_ui_outlineInsetTop = 17;

  /**
   * Index 18, holding 2130970726, is the only radius entry; there is no per-corner radius here.
   */
  public static int UIFrameLayout_ui_radius = 18;

  /**
   * Slot 19 holds 2130970731, the value at slot 23 in UIConstraintLayout. An index copied between
   * the two arrays past slot 18 would read the wrong attribute.
   */
  public static int UIFrameLayout_ui_rightDividerColor = 19;

  public static int UIFrameLayout_ui_rightDividerInsetBottom = 20;

  public static int UIFrameLayout_ui_rightDividerInsetTop = 21;

  public static int UIFrameLayout_ui_rightDividerWidth = 22;

  public static int UIFrameLayout_ui_shadowAlpha = 23;

  public static int UIFrameLayout_ui_shadowElevation = 24;

  public static int UIFrameLayout_ui_showBorderOnlyBeforeL = 25;

  public static int UIFrameLayout_ui_topDividerColor = 26;

  public static int UIFrameLayout_ui_topDividerHeight = 27;

  public static int UIFrameLayout_ui_topDividerInsetLeft = 28;

  public static int UIFrameLayout_ui_topDividerInsetRight = 29;

  /**
   * Index 30, the last of the 31 slots, holds 2130970742.
   */
  public static int UIFrameLayout_ui_useThemeGeneralShadowElevation = 30;

  /**
   * Same 31 IDs in the same order as UIFrameLayout, so each UIImageView_ index equals the
   * UIFrameLayout_ index with the same suffix.
   */
  public static int[] UIImageView = new int[] {
      16843105, 2130970706, 2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970714,
      2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721, 2130970722, 2130970723,
      2130970724, 2130970725, 2130970726, 2130970731, 2130970732, 2130970733, 2130970734, 2130970735,
      2130970736, 2130970737, 2130970738, 2130970739, 2130970740, 2130970741, 2130970742 };

  public static int UIImageView_android_shadowColor;

  public static int UIImageView_ui_borderColor = 1;

  public static int UIImageView_ui_borderWidth = 2;

  public static int UIImageView_ui_bottomDividerColor = 3;

  public static int UIImageView_ui_bottomDividerHeight = 4;

  public static int UIImageView_ui_bottomDividerInsetLeft = 5;

  public static int UIImageView_ui_bottomDividerInsetRight = 6;

  public static int UIImageView_ui_hideRadiusSide = 7;

  public static int UIImageView_ui_leftDividerColor = 8;

  public static int UIImageView_ui_leftDividerInsetBottom = 9;

  public static int UIImageView_ui_leftDividerInsetTop = 10;

  public static int UIImageView_ui_leftDividerWidth = 11;

  public static int UIImageView_ui_outerNormalColor = 12;

  public static int UIImageView_ui_outlineExcludePadding = 13;

  public static int UIImageView_ui_outlineInsetBottom = 14;

  public static int UIImageView_ui_outlineInsetLeft = 15;

  public static int UIImageView_ui_outlineInsetRight = 16;

  public static int UIImageView_ui_outlineInsetTop = 17;

  public static int UIImageView_ui_radius = 18;

  public static int UIImageView_ui_rightDividerColor = 19;

  public static int UIImageView_ui_rightDividerInsetBottom = 20;

  public static int UIImageView_ui_rightDividerInsetTop = 21;

  public static int UIImageView_ui_rightDividerWidth = 22;

  public static int UIImageView_ui_shadowAlpha = 23;

  public static int UIImageView_ui_shadowElevation = 24;

  public static int UIImageView_ui_showBorderOnlyBeforeL = 25;

  public static int UIImageView_ui_topDividerColor = 26;

  public static int UIImageView_ui_topDividerHeight = 27;

  public static int UIImageView_ui_topDividerInsetLeft = 28;

  public static int UIImageView_ui_topDividerInsetRight = 29;

  public static int UIImageView_ui_useThemeGeneralShadowElevation = 30;

  /**
   * 35 entries: four IDs ahead of the shared list at slots 0 to 3, then the same 31 IDs as
   * UIFrameLayout from slot 4. Each ui_ index here is therefore the UIFrameLayout one plus four;
   * for example, ui_borderColor is 1 there and 5 here.
   */
  public static int[] UILayout = new int[] {
      16843039, 16843040, 16843071, 16843072, 16843105, 2130970706, 2130970707, 2130970708,
      2130970709, 2130970710, 2130970711, 2130970714, 2130970716, 2130970717, 2130970718, 2130970719,
      2130970720, 2130970721, 2130970722, 2130970723, 2130970724, 2130970725, 2130970726, 2130970731,
      2130970732, 2130970733, 2130970734, 2130970735, 2130970736, 2130970737, 2130970738, 2130970739,
      2130970740, 2130970741, 2130970742 };

  /**
   * Constants are declared in name order, but their values follow the array. maxHeight is 1 while
   * maxWidth, declared next without an initializer, is 0; likewise minHeight is 3 and minWidth is
   * 2.
   */
  public static int UILayout_android_maxHeight = 1;

  /**
   * No initializer, so 0. Slot 0 holds 16843039, the lowest ID in this array.
   */
  public static int UILayout_android_maxWidth;

  public static int UILayout_android_minHeight = 3;

  public static int UILayout_android_minWidth = 2;

  /**
   * The 16843105 entry sits at slot 4 here, not 0, because of the four leading IDs.
   */
  public static int UILayout_android_shadowColor = 4;

  public static int UILayout_ui_borderColor = 5;

  public static int UILayout_ui_borderWidth = 6;

  public static int UILayout_ui_bottomDividerColor = 7;

  public static int UILayout_ui_bottomDividerHeight = 8;

  public static int UILayout_ui_bottomDividerInsetLeft = 9;

  public static int UILayout_ui_bottomDividerInsetRight = 10;

  public static int UILayout_ui_hideRadiusSide = 11;

  public static int UILayout_ui_leftDividerColor = 12;

  public static int UILayout_ui_leftDividerInsetBottom = 13;

  public static int UILayout_ui_leftDividerInsetTop = 14;

  public static int UILayout_ui_leftDividerWidth = 15;

  public static int UILayout_ui_outerNormalColor = 16;

  public static int UILayout_ui_outlineExcludePadding = 17;

  public static int UILayout_ui_outlineInsetBottom = 18;

  public static int UILayout_ui_outlineInsetLeft = 19;

  public static int UILayout_ui_outlineInsetRight = 20;

  public static int UILayout_ui_outlineInsetTop = 21;

  /**
   * Index 22 holds 2130970726, and rightDividerColor follows at 23. That is the same number
   * UIConstraintLayout uses, but there the four extra slots are corner radii and here they are the
   * leading size IDs.
   */
  public static int UILayout_ui_radius = 22;

  public static int UILayout_ui_rightDividerColor = 23;

  public static int UILayout_ui_rightDividerInsetBottom = 24;

  public static int UILayout_ui_rightDividerInsetTop = 25;

  public static int UILayout_ui_rightDividerWidth = 26;

  public static int UILayout_ui_shadowAlpha = 27;

  public static int UILayout_ui_shadowElevation = 28;

  public static int UILayout_ui_showBorderOnlyBeforeL = 29;

  public static int UILayout_ui_topDividerColor = 30;

  public static int UILayout_ui_topDividerHeight = 31;

  public static int UILayout_ui_topDividerInsetLeft = 32;

  public static int UILayout_ui_topDividerInsetRight = 33;

  /**
   * Index 34 is the last of 35 slots, as in UIConstraintLayout, and both arrays hold 2130970742
   * there.
   */
  public static int UILayout_ui_useThemeGeneralShadowElevation = 34;

  /**
   * Same 31 IDs in the same order as UIFrameLayout and UIImageView, so the UILinearLayout_ indices
   * equal theirs suffix for suffix.
   */
  public static int[] UILinearLayout = new int[] {
      16843105, 2130970706, 2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970714,
      2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721, 2130970722, 2130970723,
      2130970724, 2130970725, 2130970726, 2130970731, 2130970732, 2130970733, 2130970734, 2130970735,
      2130970736, 2130970737, 2130970738, 2130970739, 2130970740, 2130970741, 2130970742 };

  public static int UILinearLayout_android_shadowColor;

  public static int UILinearLayout_ui_borderColor = 1;

  public static int UILinearLayout_ui_borderWidth = 2;

  public static int UILinearLayout_ui_bottomDividerColor = 3;

  public static int UILinearLayout_ui_bottomDividerHeight = 4;

  public static int UILinearLayout_ui_bottomDividerInsetLeft = 5;

  public static int UILinearLayout_ui_bottomDividerInsetRight = 6;

  public static int UILinearLayout_ui_hideRadiusSide = 7;

  public static int UILinearLayout_ui_leftDividerColor = 8;

  public static int UILinearLayout_ui_leftDividerInsetBottom = 9;

  public static int UILinearLayout_ui_leftDividerInsetTop = 10;

  public static int UILinearLayout_ui_leftDividerWidth = 11;

  public static int UILinearLayout_ui_outerNormalColor = 12;

  public static int UILinearLayout_ui_outlineExcludePadding = 13;

  public static int UILinearLayout_ui_outlineInsetBottom = 14;

  public static int UILinearLayout_ui_outlineInsetLeft = 15;

  public static int UILinearLayout_ui_outlineInsetRight = 16;

  public static int UILinearLayout_ui_outlineInsetTop = 17;

  public static int UILinearLayout_ui_radius = 18;

  /**
   * Index 19 holds 2130970731, as in the other 31-entry arrays.
   */
  public static int UILinearLayout_ui_rightDividerColor = 19;

  public static int UILinearLayout_ui_rightDividerInsetBottom = 20;

  public static int UILinearLayout_ui_rightDividerInsetTop = 21;

  public static int UILinearLayout_ui_rightDividerWidth = 22;

  public static int UILinearLayout_ui_shadowAlpha = 23;

  public static int UILinearLayout_ui_shadowElevation = 24;

  public static int UILinearLayout_ui_showBorderOnlyBeforeL = 25;

  public static int UILinearLayout_ui_topDividerColor = 26;

  public static int UILinearLayout_ui_topDividerHeight = 27;

  public static int UILinearLayout_ui_topDividerInsetLeft = 28;

  public static int UILinearLayout_ui_topDividerInsetRight = 29;

  public static int UILinearLayout_ui_useThemeGeneralShadowElevation = 30;

  /**
   * Again the 31-entry list shared with UIFrameLayout, UIImageView and UILinearLayout. An
   * attribute added to one of them must be added to each array and index set that should read it.
   */
  public static int[] UITextView = new int[] {
      16843105, 2130970706, 2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970714,
      2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721, 2130970722, 2130970723,
      2130970724, 2130970725, 2130970726, 2130970731, 2130970732, 2130970733, 2130970734, 2130970735,
      2130970736, 2130970737, 2130970738, 2130970739, 2130970740, 2130970741, 2130970742 };

  public static int UITextView_android_shadowColor;

  public static int UITextView_ui_borderColor = 1;

  public static int UITextView_ui_borderWidth = 2;

  public static int UITextView_ui_bottomDividerColor = 3;

  public static int UITextView_ui_bottomDividerHeight = 4;

  public static int UITextView_ui_bottomDividerInsetLeft = 5;

  public static int UITextView_ui_bottomDividerInsetRight = 6;

  public static int UITextView_ui_hideRadiusSide = 7;

  public static int UITextView_ui_leftDividerColor = 8;

  public static int UITextView_ui_leftDividerInsetBottom = 9;

  public static int UITextView_ui_leftDividerInsetTop = 10;

  public static int UITextView_ui_leftDividerWidth = 11;

  public static int UITextView_ui_outerNormalColor = 12;

  public static int UITextView_ui_outlineExcludePadding = 13;

  public static int UITextView_ui_outlineInsetBottom = 14;

  public static int UITextView_ui_outlineInsetLeft = 15;

  public static int UITextView_ui_outlineInsetRight = 16;

  public static int UITextView_ui_outlineInsetTop = 17;

  /**
   * Index 18 reads 2130970726. With no corner entries, the following rightDivider indices start at
   * 19.
   */
  public static int UITextView_ui_radius = 18;

  public static int UITextView_ui_rightDividerColor = 19;

  public static int UITextView_ui_rightDividerInsetBottom = 20;

  public static int UITextView_ui_rightDividerInsetTop = 21;

  public static int UITextView_ui_rightDividerWidth = 22;

  public static int UITextView_ui_shadowAlpha = 23;

  public static int UITextView_ui_shadowElevation = 24;

  public static int UITextView_ui_showBorderOnlyBeforeL = 25;

  public static int UITextView_ui_topDividerColor = 26;

  public static int UITextView_ui_topDividerHeight = 27;

  public static int UITextView_ui_topDividerInsetLeft = 28;

  public static int UITextView_ui_topDividerInsetRight = 29;

  /**
   * Last of the 31 slots. A new entry placed before it in the array would shift this and every
   * later constant.
   */
  public static int UITextView_ui_useThemeGeneralShadowElevation = 30;

  static {
    // Fills ShadowLayout one slot at a time. Each slot i must agree with the ShadowLayout_
    // constant whose value is i; for example, slot 9, 2130969636, is R$attr.hl_shadowColor, and
    // ShadowLayout_hl_shadowColor is 9.
    int[] shadowLayoutAttrs = new int[23];
    // Slot 0 is the only entry outside the hl_ run; its value equals R$attr.clickable.
    shadowLayoutAttrs[0] = 2130969170;
    shadowLayoutAttrs[1] = 2130969628;
    shadowLayoutAttrs[2] = 2130969629;
    shadowLayoutAttrs[3] = 2130969630;
    shadowLayoutAttrs[4] = 2130969631;
    shadowLayoutAttrs[5] = 2130969632;
    shadowLayoutAttrs[6] = 2130969633;
    shadowLayoutAttrs[7] = 2130969634;
    shadowLayoutAttrs[8] = 2130969635;
    shadowLayoutAttrs[9] = 2130969636;
    shadowLayoutAttrs[10] = 2130969637;
    shadowLayoutAttrs[11] = 2130969638;
    shadowLayoutAttrs[12] = 2130969639;
    shadowLayoutAttrs[13] = 2130969640;
    shadowLayoutAttrs[14] = 2130969641;
    shadowLayoutAttrs[15] = 2130969642;
    shadowLayoutAttrs[16] = 2130969643;
    shadowLayoutAttrs[17] = 2130969644;
    shadowLayoutAttrs[18] = 2130969645;
    shadowLayoutAttrs[19] = 2130969646;
    shadowLayoutAttrs[20] = 2130969647;
    shadowLayoutAttrs[21] = 2130969648;
    // Slot 22, 2130969649, is R$attr.hl_strokeWith, reached through ShadowLayout_hl_strokeWith =
    // 22.
    shadowLayoutAttrs[22] = 2130969649;
    // Assigned only after every slot is filled, so this block never publishes a half-built array.
    ShadowLayout = shadowLayoutAttrs;
  }

  /**
   * Private, so this holder is never instantiated; everything in it is reached statically.
   */
  private R$styleable() {}
}
