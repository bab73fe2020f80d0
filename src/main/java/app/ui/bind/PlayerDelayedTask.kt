/*
 * Runnable posted later against a player, with a mode that selects the work. Mode 0 resumes and
 * starts playback. Modes 1 and 3 refresh the controls from the fullscreen and followed flags. Mode
 * 2 places hengping below the visible video, and any other mode syncs the play/pause icon with the
 * current playback state.
 */
package app.ui.bind

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yq0101.android.R
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer
import util.ImageLoader

class PlayerDelayedTask(val player: CustomGSYVideoPlayer, val mode: Int): Runnable {
    override fun run() {
        val b = player
        when(mode) {
            0 -> {
                b.onVideoResume()
                b.startPlayLogic()
            }

            1 -> {
                b.refreshControls(b.isFullscreen, b.isFollowed)
            }

            2 -> {
                // place the landscape button 16dp below the bottom edge of the scaled video
                val surfaceContainer = b.playBind.surfaceContainer
                val height = surfaceContainer.height
                val width = surfaceContainer.width
                if (height > 0 && width > 0) {
                    val videoWidth = b.videoWidth
                    val displayedHeight: Float
                    // A video wider than the container shrinks to fit its width. For example,
                    // 1920x1080 in a 1080x1920 container gives a ratio of 1.78, which exceeds
                    // 0.5625, so the displayed height is 1080 / 1.78 ≈ 607.5. Unknown video sizes
                    // use the full height.
                    if (videoWidth > 0 && b.videoHeight > 0) {
                        val videoRatio = videoWidth.toFloat() / b.videoHeight
                        val containerWidth = width.toFloat()
                        var scaledHeight = height.toFloat()
                        if (videoRatio > containerWidth / scaledHeight) {
                            scaledHeight = containerWidth / videoRatio
                        }
                        displayedHeight = scaledHeight
                    } else {
                        displayedHeight = height.toFloat()
                    }
                    // With the video centered, its bottom is at (1920 + 607.5) / 2 ≈ 1263.75. At
                    // density 3, adding 16dp gives 1311.75. Dividing by the container height minus
                    // the button height gives the bias, clamped to 0..1, and the bias is 0 when
                    // there is no free space.
                    val videoBottom = (height + displayedHeight) / 2.0f
                    val offset = b.context.resources.displayMetrics.density * 16.0f + videoBottom
                    val params = b.hengping.layoutParams as ConstraintLayout.LayoutParams
                    val freeSpace = height - b.hengping.height
                    params.verticalBias = ImageLoader.clamp(if (freeSpace > 0) offset / freeSpace else 0.0f, 0.0f, 1.0f)
                    b.hengping.layoutParams = params
                    b.hengping.visibility = View.VISIBLE
                } else {
                    b.hengping.visibility = View.INVISIBLE
                }
            }

            3 -> {
                b.refreshControls(b.isFullscreen, b.isFollowed)
            }

            else -> {
                // 设置正确的播放按钮状态
                b.playBind.ivPlayPause.setImageResource(if (b.gsyVideoManager.isPlaying) R.drawable.ic_pause_white else R.drawable.ic_play_white)
            }
        }
    }
}
