/*
 * Drives the detail pager's side effects through fields of the activity. While a page is being
 * dragged, onPageScrolled cross-fades the overlays of the outgoing and incoming pages.
 * onPageSelected hands video between pages, records the new position, and triggers load-more near
 * the end of the list. Unless the change came from the activity's own setCurrentItem
 * (selectedByClick or scrollPending), it also refreshes and centers the thumbnail strip and loads
 * the selected asset's detail.
 */
package com.yq0101.android.ui.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ext.AppLogger
import video.VideoPlayerManager

// 预加载分页驱动
class PageChangeListener(private val activity: AssetsDetailActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // For example, an offset of 0.25 sets the current page's overlay to 0.75 and the next
        // page's to 0.25. A settled pager (offset 0) changes nothing.
        if (positionOffset != 0f) {
            activity.getViewHolderAt(position)
                ?.setItemAlpha(1f - positionOffset)
            activity.getViewHolderAt(position + 1)
                ?.setItemAlpha(positionOffset)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val prev = activity.lastPosition
        val assetsBean = activity.assetsList.getOrNull(position)
        val isVideo = assetsBean?.fileType == 3
        // When the new page is not a video, a video on the previous page is released and its cover
        // shown again. When the new page is a video, the previous player is not released here;
        // only its cover is shown.
        if (prev != -1 && prev != position) {
            val prevHolder = activity.getViewHolderAt(prev)
            if (!isVideo) {
                if (prevHolder?.isVideo == true) {
                    VideoPlayerManager.releaseCurrent()
                    prevHolder.coverImage?.visibility = View.VISIBLE
                    AppLogger.log(
                        "releaseVideo pos=${prevHolder.layoutPosition}",
                        "AssetsDetail"
                    )
                }
            } else {
                if (prevHolder?.isVideo == true) {
                    prevHolder.coverImage?.visibility = View.VISIBLE
                }
            }
        }
        activity.lastPosition = position
        // Posted so the new page's holder is looked up on a later turn of the main loop, after the
        // pending layout.
        activity.binding.vpConent.post {
            activity.getViewHolderAt(position)?.startVideo()
        }

        // Set before the early return, so programmatic jumps also update currentPosition.
        activity.currentPosition = position
        // Preloads when within the last three pages. For example, with 20 items, positions 17 to
        // 19 trigger it, provided no load-more is running and the last cursor was non-empty.
        if (position >= activity.assetsList.size - 3 && !activity.loadingMore && activity.hasMore) {
            AppLogger.log(
                "触发预加载: position=$position size=${activity.assetsList.size}",
                "AssetsDetail"
            )
            activity.loadAssets(false)
        }
        // Programmatic jumps stop here, because the caller already syncs the strip and loads the
        // detail.
        if (activity.selectedByClick || activity.scrollPending) return
        if (prev != -1 && prev != position) com.bumptech.glide.e.F(activity.binding.rv).notifyItemChanged(prev)
        com.bumptech.glide.e.F(activity.binding.rv).notifyItemChanged(position)
        activity.scrollListToPosition(position)
        activity.loadAssetDetail(position)
    }
}
