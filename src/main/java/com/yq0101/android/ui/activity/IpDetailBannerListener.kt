package com.yq0101.android.ui.activity

import androidx.viewpager2.widget.ViewPager2

/**
 * Page callback of the IP detail banner: the separate dot indicator under the banner follows the
 * selected page (the banner's own indicator is hidden).
 */
class IpDetailBannerListener(private val activity: IpDetailActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        activity.binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        activity.binding.indicatorView.onPageSelected(position)
    }
}
