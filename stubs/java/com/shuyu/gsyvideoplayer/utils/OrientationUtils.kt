// Stands in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): screen rotation for fullscreen.
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * Switches the activity between portrait and landscape for a player. [isLand] is 1 while
 * landscape, 0 in portrait. While [isEnable] is false or the video is paused nothing rotates by
 * itself; [resolveByClick] and [backToProtVideo] always act.
 */
class OrientationUtils(private val activity: Activity, private val player: GSYBaseVideoPlayer?) {
    var isLand: Int = 0
        private set

    var isEnable: Boolean = true

    var isRotateWithSystem: Boolean = true
        private set

    private var paused = false

    /** Rotates to landscape from portrait, or back to portrait from landscape. */
    fun resolveByClick() {
        if (isLand == 0) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            isLand = 1
        } else {
            backToProtVideo()
        }
    }

    /** Returns to portrait; gives the back-to-portrait delay (0 when already portrait). */
    fun backToProtVideo(): Int {
        if (isLand == 0) return 0
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        isLand = 0
        return 500
    }

    fun setIsPause(pause: Boolean) {
        paused = pause
    }

    fun setRotateWithSystem(rotateWithSystem: Boolean) {
        isRotateWithSystem = rotateWithSystem
    }

    /** Stops reacting to rotation. */
    fun releaseListener() {
        isEnable = false
    }
}
