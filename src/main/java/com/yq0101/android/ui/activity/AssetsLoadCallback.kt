package com.yq0101.android.ui.activity

import com.yq0101.android.data.model.entity.AssetsBean
import app.ext.AppLogger
import callbacks.ConsumptionTracker

/** 作品详情加载完成回调 */
class AssetsLoadCallback(
    private val activity: AssetsDetailActivity,
    private val id: String,
    private val position: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // A null result ends the callback with no tracking and no list update.
        val assetsBean = data as AssetsBean? ?: return
        val host = activity

        // 首次加载时启动浏览上报与计时
        if (!host.trackerInitialized && position == host.currentPosition) {
            // The enter record is sent once per activity, on the first detail load of the page on
            // screen.
            host.recordConsumption(id, "SHORT_ENTER")

            // A tracker is made only when the loaded item is the page on screen; the flag below is
            // set once it starts.
            if (position == host.currentPosition) {
                // 取得当前播放器引用（如果是视频）
                val view = if (assetsBean.isVideo) {
                    // Null when the view holder is not bound, in which case the tracker gets no
                    // player.
                    host.getViewHolderAt(position)?.videoPlayer
                } else null

                val fileType = assetsBean.fileType

                // 释放旧追踪器
                host.cancelTracking()

                // 创建追踪器
                val tracker = ConsumptionTracker(id, host)
                tracker.videoView = view
                host.consumptionTracker = tracker

                // 启动对应的计时器
                when (fileType) {
                    // fileType 3 is treated as video; every other value, including null, uses the
                    // image timer.
                    3 -> {
                        // 视频：重置计时后启动视频计时器
                        tracker.apply {
                            // Elapsed time is zeroed and the entry time stamped before the timer
                            // starts, so the count begins at this load.
                            accumulatedMs = 0L
                            resumedAt = System.currentTimeMillis()
                            launchVideoTimer()
                        }
                    }
                    else -> {
                        // 图片计时
                        tracker.startForImage()
                    }
                }
            }
            host.trackerInitialized = true
        }

        // 保留原有缩略图并刷新该项
        val newList = host.assetsList
        // Thumbnails are carried over from the existing entry so the refreshed item keeps the
        // images already shown.
        val existing = newList[position]
        assetsBean.thumbUrl = existing.thumbUrl
        assetsBean.staticThumbUrl = existing.staticThumbUrl
        assetsBean.loadFailed = false
        newList[position] = assetsBean
        // Passing the bean as payload lets the adapter do a partial rebind of this one item.
        host.binding.vpConent.adapter?.notifyItemChanged(position, assetsBean)
        AppLogger.log("详情加载完成 pos=$position id=$id", "AssetsDetail")
    }
}
