/*
 * Runs one action on a fixed CustomGSYVideoPlayer, chosen by the mode given at construction. Modes
 * 1, 2 and any unlisted value pass the argument as a View to different static click helpers. Mode
 * 3 calls handleActionClick, mode 0 drops the buffering listener, and mode 4 toggles playback.
 */
package app.ui.bind

import android.view.View
import functions.UnaryCallback
import com.yq0101.android.R
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer
import app.lang.UnitValue
class PlayerCallbackListener(val player: CustomGSYVideoPlayer, val mode: Int): UnaryCallback {
    override fun invoke(p: Any?): Any? {
        val b = player
        when (mode) {
            // Mode 0 requires an Int argument, or the cast throws. Clearing the listener means an
            // instance registered as the buffering listener acts on the first update only.
            0 -> {
                p as Int
                b.setOnBufferingUpdateListener(null)
            }

            1 -> {
                CustomGSYVideoPlayer.handleViewClick(b, p as View)
            }

            2 -> {
                CustomGSYVideoPlayer.dispatchViewClick(b, p as View)
            }

            3 -> {
                b.handleActionClick()
            }

            // 播放按钮点击事件
            4 -> {
                // The icon is chosen from the state before the toggle. While playing, the play
                // icon is shown, playback pauses and updateRunnable is removed. Otherwise the
                // pause icon is shown, playback starts and scheduleUpdates runs.
                b.playBind.ivPlayPause.setImageResource(if (b.gsyVideoManager.isPlaying) R.drawable.ic_play_white else R.drawable.ic_pause_white)
                if (b.gsyVideoManager.isPlaying) {
                    if (b.gsyVideoManager != null) {
                        b.gsyVideoManager.pause()
                        b.updateHandler.removeCallbacks(b.updateRunnable)
                    }
                } else if (b.gsyVideoManager != null) {
                    b.gsyVideoManager.start()
                    b.scheduleUpdates()
                }
            }

            else -> {
                CustomGSYVideoPlayer.performViewClick(b, p as View)
            }
        }
        return UnitValue.INSTANCE
    }
}
