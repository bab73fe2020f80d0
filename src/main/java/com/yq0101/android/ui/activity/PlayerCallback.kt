package com.yq0101.android.ui.activity

import android.view.View
import app.ext.AppLogger
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.yq0101.android.ui.widget.AssetsGSYVideoPlayer
import video.VideoPlayerManager

/**
 * Player events of one asset detail page ([holder]): once prepared, the shared mute setting is
 * applied and the cover hidden; a page that is no longer the current one when its video becomes
 * ready is paused. An error shows the cover again.
 */
class PlayerCallback(
    private val player: AssetsGSYVideoPlayer,
    private val holder: AssetsDetailActivity.bindVPItemDate,
    private val activity: AssetsDetailActivity
) : GSYSampleCallBack() {

    override fun onPrepared(url: String?, vararg objects: Any?) {
        val manager = VideoPlayerManager.instance()
        // The mute flag is shared by all pages, so every prepared video follows the latest choice.
        manager.playerManager?.setNeedMute(manager.needMute)
        holder.coverImage?.visibility = View.GONE
        // The user may have swiped on while the video was preparing.
        if (holder.bindingAdapterPosition != activity.currentPosition) {
            player.onVideoPause()
        }
        AppLogger.log("onPrepared pos=${holder.bindingAdapterPosition} url=$url", "AssetsDetail")
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        // Shows the cover again so a failed page is not left blank.
        holder.coverImage?.visibility = View.VISIBLE
        AppLogger.log("onPlayError pos=${holder.bindingAdapterPosition} url=$url", "AssetsDetail")
    }
}
