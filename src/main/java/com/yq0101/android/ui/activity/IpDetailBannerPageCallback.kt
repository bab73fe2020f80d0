/*
 * Page-change callback for the detail banner. It maps pager positions onto an indicator with fewer
 * slots and pauses the shared video player whenever a new page is selected.
 */
package com.yq0101.android.ui.activity

import androidx.viewpager2.widget.ViewPager2
import video.VideoPlayerManager

class IpDetailBannerPageCallback(val activity: IpDetailActivity): ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // 实现滑动动画效果
        if (position < 4) {
            activity.mBinding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
        } else if (position == 4) {
            if (positionOffset < 0.5f) {
                activity.mBinding.indicatorView.onPageScrolled(3, 1 - positionOffset * 2, 0)
            } else {
                activity.mBinding.indicatorView.onPageScrolled(2, 1 - (positionOffset - 0.5f) * 2, 0)
            }
        } else {
            activity.mBinding.indicatorView.onPageScrolled(2, 0f, 0)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        IpDetailActivity.defaultCode
        VideoPlayerManager.pause()

        // Pages 5 and above select indicator slot 2; lower pages map one to one.
        val indicatorPosition = if (position >= 5) {
            2
        } else {
            position
        }
        activity.mBinding.indicatorView.onPageSelected(indicatorPosition)
    }
}
