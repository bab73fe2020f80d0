package com.yq0101.android.app.core.ext

import app.callback.UnaryCallback
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator of text tabs in step with its ViewPager2 (see [TabPageChangeCallback]);
 * [action] gets the selected position.
 */
class TextTabPageChangeCallback(
    indicator: MagicIndicator,
    action: UnaryCallback,
) : TabPageChangeCallback(indicator, action)
