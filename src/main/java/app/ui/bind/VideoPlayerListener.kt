/*
 * Reacts to player events for one episode. Errors and preparation show toasts with the URL and
 * player state, and leaving fullscreen returns to portrait. On prepare it turns off system-driven
 * rotation and reapplies the adapter's fullscreen and cover flags. It then restores the saved
 * position from the reader's current record, unless isPaused is set, in which case the flag is
 * cleared and the restore is skipped.
 */
package app.ui.bind

import app.ext.AppLogger
import app.ext.JsonUtils
import app.util.ToastUtils
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.adapter.VideoEpisodeAdapter
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer

/**
 * 视频播放监听器
 */
class VideoPlayerListener(
    private val player: CustomGSYVideoPlayer,
    private val adapter: VideoEpisodeAdapter,
    private val chapter: BookChapterBean
) : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {

    override fun onPlayError(url: String?, vararg objects: Any?) {
        ToastUtils.show("onPlayError播放错误-->url:$url,播放状态：${player.currentState}")
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        player.orientationUtils?.backToProtVideo()
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        ToastUtils.show("onPrepared-->url:${url},播放状态：${player.currentState}")
        // Rotation no longer follows the system setting from this point on.
        player.orientationUtils?.setRotateWithSystem(false)
        with(player) {
            applyPlayState(adapter.isFullscreen, adapter.showCover)
        }
        val chapter = this.chapter
        // 跳过播放进度恢复时，清除跳过标记并直接返回
        if(adapter.isPaused) {
            AppLogger.log("restorePlayProgress: 循环播放模式，跳过播放记录恢复", "恢复播放进度", 2)
            adapter.isPaused = false
            return
        }
        // The record is null when onNextEpisode or its reader is missing, and a null record skips
        // the seek.
        val bookRecordBean = adapter.onNextEpisode?.reader?.currentRecord()
        AppLogger.log("onPrepared:${JsonUtils.toJson2(bookRecordBean)}----${chapter.chapter == bookRecordBean?.chapter}", "获取缓存", 2)
        // Example: chapter 4 with a record for chapter 4 at videoPalyTime 30000 and isPlaying
        // false seeks to 30000. A record for chapter 5, a time of 0 or isPlaying true skips the
        // seek.
        if(chapter.chapter == bookRecordBean?.chapter
            && !adapter.isPlaying){
            if(bookRecordBean!=null && bookRecordBean.videoPalyTime > 0){
                if(bookRecordBean.videoPalyTime > 0){
                    player.seekTo(bookRecordBean.videoPalyTime)
                }
                AppLogger.log("bookRecordBean:${JsonUtils.toJson2(bookRecordBean)}", "获取缓存", 2)
                // isPlaying is set only after a seek, so a matching chapter with no saved time can
                // still be restored by a later prepare.
                adapter.isPlaying = true
            }
        }
    }
}
