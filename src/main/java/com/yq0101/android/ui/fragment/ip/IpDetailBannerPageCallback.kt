/*
 * Forwards each ViewPager2 page selection to IpDetailFragment.updateBannerDetail, so the header
 * shows the selected banner's image and text.
 */
package com.yq0101.android.ui.fragment.ip

import androidx.viewpager2.widget.ViewPager2

class IpDetailBannerPageCallback(private val fragment: IpDetailFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.updateBannerDetail(position)
    }
}
