package com.yq0101.android.app.core.ext

import androidx.viewpager2.widget.ViewPager2
import app.callback.UnaryCallback
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator of scaling tabs in step with its ViewPager2: page scrolls and
 * selections are forwarded to the [indicator], and [action] gets the selected position.
 */
open class TabPageChangeCallback(
    private val indicator: MagicIndicator,
    private val action: UnaryCallback,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // The indicator has no pager of its own, so each pager event is passed on to it here.
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.onPageSelected(position)
        // action runs after the indicator has switched to the new tab, so it sees the updated
        // selection.
        action.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        indicator.onPageScrollStateChanged(state)
    }
}
