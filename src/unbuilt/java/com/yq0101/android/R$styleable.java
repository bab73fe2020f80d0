/*
 * Holds, for each custom view, an int array of attribute resource IDs plus index constants giving
 * each attribute's position in that array. Under the Android styleable convention, the array goes
 * to obtainStyledAttributes and the returned TypedArray is read with the index constants. Because
 * of this, each index must always equal the position of its attribute ID in the array. Every array
 * here is in ascending ID order, so inserting or removing an ID means renumbering every index
 * constant after it. The fields are not final, so even the array references can be reassigned.
 */
package com.yq0101.android;

public final class R$styleable {
  /**
   * App attribute IDs share the prefix 0x7f04, meaning package 0x7f and type 0x04. The elements
   * here are not consecutive.
   */
  public static int[] BlurGradientView = new int[] {
    0x7f040003, 0x7f04018d, 0x7f0402e6, 0x7f0403f8, 0x7f0403f9
  };

  /**
   * The name is used as declared. Index 0 reads the element 0x7f040003.
   */
  public static int BlurGradientView__blurRadius = 0;

  public static int BlurGradientView_blurOverlayColor = 1;

  public static int BlurGradientView_cornerRadius = 2;

  public static int BlurGradientView_gradientDirection = 3;

  public static int BlurGradientView_gradientRatio = 4;

  /**
   * The nine IDs run consecutively from 0x7f040376 to 0x7f04037e, so index n maps to 0x7f040376 +
   * n.
   */
  public static int[] ExpandTextView = new int[] {
    0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d,
    0x7f04037e
  };

  public static int ExpandTextView_etv_collapseEnable = 0;

  public static int ExpandTextView_etv_collapseText = 1;

  public static int ExpandTextView_etv_collapseTextColor = 2;

  public static int ExpandTextView_etv_ellipsizeText = 3;

  public static int ExpandTextView_etv_expandText = 4;

  public static int ExpandTextView_etv_expandTextColor = 5;

  public static int ExpandTextView_etv_isShowExpand = 6;

  /**
   * For example, index 7 reads element 0x7f040376 + 7, which is 0x7f04037d.
   */
  public static int ExpandTextView_etv_maxLineCount = 7;

  public static int ExpandTextView_etv_underlineEnable = 8;

  /**
   * These six IDs are not consecutive, so each index has to be matched by counting positions in
   * the array.
   */
  public static int[] FancyCoverFlow = new int[] {
    0x7f040011, 0x7f040568, 0x7f040675, 0x7f04087a, 0x7f04087b, 0x7f04087c
  };

  public static int FancyCoverFlow_actionDistance = 0;

  public static int FancyCoverFlow_maxRotation = 1;

  public static int FancyCoverFlow_scaleDownGravity = 2;

  public static int FancyCoverFlow_unselectedAlpha = 3;

  public static int FancyCoverFlow_unselectedSaturation = 4;

  /**
   * Index 5 is the last position and reads element 0x7f04087c.
   */
  public static int FancyCoverFlow_unselectedScale = 5;

  public static int[] ScrollSuspensionTitleView = new int[] {
    0x7f04075c, 0x7f04075d, 0x7f04075e, 0x7f04075f, 0x7f040760
  };

  public static int ScrollSuspensionTitleView_suspensionTitle = 0;

  public static int ScrollSuspensionTitleView_suspensionTitleBackgroundColor = 1;

  public static int ScrollSuspensionTitleView_suspensionTitleHeight = 2;

  public static int ScrollSuspensionTitleView_suspensionTitleTextColor = 3;

  public static int ScrollSuspensionTitleView_suspensionTitleTextSize = 4;

  /**
   * This array holds one element, so its only valid index is 0.
   */
  public static int[] ScrollSuspensionView = new int[] {
    0x7f04075b
  };

  public static int ScrollSuspensionView_suspensionThreshold = 0;

  /**
   * The thirteen IDs are consecutive from 0x7f04018f. Index 12 (blur_radius) reads 0x7f04018f +
   * 12, which is 0x7f04019b.
   */
  public static int[] ShapeBlurView = new int[] {
    0x7f04018f, 0x7f040190, 0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196,
    0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a, 0x7f04019b
  };

  public static int ShapeBlurView_blur_border_color = 0;

  public static int ShapeBlurView_blur_border_width = 1;

  public static int ShapeBlurView_blur_corner_radius = 2;

  public static int ShapeBlurView_blur_corner_radius_bottom_left = 3;

  public static int ShapeBlurView_blur_corner_radius_bottom_right = 4;

  public static int ShapeBlurView_blur_corner_radius_top_left = 5;

  public static int ShapeBlurView_blur_corner_radius_top_right = 6;

  public static int ShapeBlurView_blur_down_sample = 7;

  public static int ShapeBlurView_blur_gradient_direction = 8;

  public static int ShapeBlurView_blur_gradient_ratio = 9;

  public static int ShapeBlurView_blur_mode = 10;

  public static int ShapeBlurView_blur_overlay_color = 11;

  public static int ShapeBlurView_blur_radius = 12;

  /**
   * The first two elements are framework attributes with package byte 0x01, so ascending order
   * puts them ahead of the 0x7f04 app attributes. That is why the android_ fields take indices 0
   * and 1.
   */
  public static int[] SplitEditTextView = new int[] {
    0x1010095, 0x1010098, 0x7f04019c, 0x7f04019f, 0x7f0401a0, 0x7f040248, 0x7f0402d2, 0x7f0402db,
    0x7f0402ec, 0x7f0402f5, 0x7f0402f6, 0x7f0402f8, 0x7f0402f9, 0x7f04032e, 0x7f04032f, 0x7f04045e,
    0x7f04045f, 0x7f0406d6, 0x7f040877, 0x7f040878
  };

  public static int SplitEditTextView_android_textSize = 0;

  public static int SplitEditTextView_android_textColor = 1;

  public static int SplitEditTextView_borderColor = 2;

  public static int SplitEditTextView_borderSelectColor = 3;

  public static int SplitEditTextView_borderSize = 4;

  public static int SplitEditTextView_circleRadius = 5;

  public static int SplitEditTextView_contentNumber = 6;

  public static int SplitEditTextView_contentShowMode = 7;

  public static int SplitEditTextView_corner_size = 8;

  public static int SplitEditTextView_cursorColor = 9;

  public static int SplitEditTextView_cursorDuration = 10;

  public static int SplitEditTextView_cursorHeight = 11;

  public static int SplitEditTextView_cursorWidth = 12;

  public static int SplitEditTextView_divisionLineColor = 13;

  public static int SplitEditTextView_divisionLineSize = 14;

  public static int SplitEditTextView_inputBoxSquare = 15;

  public static int SplitEditTextView_inputBoxStyle = 16;

  public static int SplitEditTextView_spaceSize = 17;

  public static int SplitEditTextView_underlineFocusColor = 18;

  /**
   * The array holds twenty elements. Index 19 is the last and reads 0x7f040878.
   */
  public static int SplitEditTextView_underlineNormalColor = 19;

  /**
   * There are three elements, indexed 0 to 2, and they are not consecutive.
   */
  public static int[] SwipeMenuLayout = new int[] {
    0x7f040461, 0x7f0404ed, 0x7f040761
  };

  public static int SwipeMenuLayout_ios = 0;

  public static int SwipeMenuLayout_leftSwipe = 1;

  public static int SwipeMenuLayout_swipeEnable = 2;

  /**
   * The fourteen IDs run consecutively from 0x7f040666. Index 13 (rtl_tabTextAppearance) reads
   * 0x7f040666 + 13, which is 0x7f040673.
   */
  public static int[] rtl_RecyclerTabLayout = new int[] {
    0x7f040666, 0x7f040667, 0x7f040668, 0x7f040669, 0x7f04066a, 0x7f04066b, 0x7f04066c, 0x7f04066d,
    0x7f04066e, 0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040673
  };

  public static int rtl_RecyclerTabLayout_rtl_scrollEnabled = 0;

  public static int rtl_RecyclerTabLayout_rtl_tabBackground = 1;

  public static int rtl_RecyclerTabLayout_rtl_tabIndicatorColor = 2;

  public static int rtl_RecyclerTabLayout_rtl_tabIndicatorHeight = 3;

  public static int rtl_RecyclerTabLayout_rtl_tabMaxWidth = 4;

  public static int rtl_RecyclerTabLayout_rtl_tabMinWidth = 5;

  public static int rtl_RecyclerTabLayout_rtl_tabOnScreenLimit = 6;

  public static int rtl_RecyclerTabLayout_rtl_tabPadding = 7;

  public static int rtl_RecyclerTabLayout_rtl_tabPaddingBottom = 8;

  public static int rtl_RecyclerTabLayout_rtl_tabPaddingEnd = 9;

  public static int rtl_RecyclerTabLayout_rtl_tabPaddingStart = 10;

  public static int rtl_RecyclerTabLayout_rtl_tabPaddingTop = 11;

  public static int rtl_RecyclerTabLayout_rtl_tabSelectedTextColor = 12;

  public static int rtl_RecyclerTabLayout_rtl_tabTextAppearance = 13;

  /**
   * The private constructor keeps the class from being instantiated from outside it.
   */
  private R$styleable() {
  }
}
