// Stands in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): the shared playback engine.
package com.shuyu.gsyvideoplayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * The one engine shared by the player views: [player] is made from [PlayerFactory] for each url;
 * the view that last started playing is the listener.
 */
class GSYVideoManager private constructor() {
    /** The engine now in use, or null. */
    var player: IPlayerManager? = null
        private set

    private var owner: GSYBaseVideoPlayer? = null

    /** The player view that owns the engine. */
    fun listener(): GSYBaseVideoPlayer? = owner

    fun setListener(listener: GSYBaseVideoPlayer?) {
        owner = listener
    }

    /** A fullscreen copy on screen, if any. */
    internal var fullscreenPlayer: GSYBaseVideoPlayer? = null

    /** Makes a fresh engine from [PlayerFactory] and prepares [url]. */
    fun prepare(context: Context, url: String, headers: Map<String, String>?, looping: Boolean, speed: Float): IPlayerManager {
        player?.release()
        val engine = PlayerFactory.getPlayManager()
        engine.initVideoPlayer(context, url, headers, looping, speed)
        player = engine
        return engine
    }

    val isPlaying: Boolean get() = player?.isPlaying() == true

    fun start() {
        player?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    val currentPosition: Long get() = player?.getCurrentPosition() ?: 0L

    val duration: Long get() = player?.getDuration() ?: 0L

    fun releaseMediaPlayer() {
        player?.release()
        player = null
    }

    companion object {
        private val INSTANCE = GSYVideoManager()

        @JvmStatic
        fun instance(): GSYVideoManager = INSTANCE

        /** Leaves fullscreen if a fullscreen player is showing; true when one was closed. */
        @JvmStatic
        fun backFromWindowFull(context: Context?): Boolean {
            val full = INSTANCE.fullscreenPlayer ?: return false
            (full.parent as? ViewGroup)?.removeView(full)
            INSTANCE.fullscreenPlayer = null
            full.onQuitFullscreenInternal()
            return true
        }

        @JvmStatic
        fun onPause() {
            INSTANCE.pause()
        }

        @JvmStatic
        fun onResume() {
            INSTANCE.start()
        }

        @JvmStatic
        fun releaseAllVideos() {
            INSTANCE.releaseMediaPlayer()
            INSTANCE.setListener(null)
        }

        internal fun activityOf(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
