package com.yq0101.android.ui.fragment.home

import androidx.viewpager2.widget.ViewPager2
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.zhpan.bannerview.BannerViewPager

/**
 * Handles ViewPager2 page selections for the IP series banner.
 * When the user swipes to a new page, updates the selected ipSeriesId
 * and triggers a data reload for that series.
 */
class IpSeriesPageChangeCallback(
    private val pager: BannerViewPager<IpSeriesResponse>,
    private val fragment: RecommendedFragment,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * position indexes the pager's data directly, so the data must already hold that page when
     * this fires.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val selectedSeries = pager
            .data[position]
        val seriesId = selectedSeries.ipSeriesId
        // The id is stored before loading so the fragment reflects the selected series while the
        // request runs.
        with(fragment) { ipSeriesId = seriesId }
        fragment.loadIpSeries(seriesId)
    }
}
