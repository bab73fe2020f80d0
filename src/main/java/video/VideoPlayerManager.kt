package video

import android.app.Activity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager

/**
 * The app's access to the shared video engine ([GSYVideoManager]): pausing and releasing the
 * players of a page, leaving fullscreen, and the mute state new players start with.
 */
class VideoPlayerManager private constructor() {
    /** Whether players should start muted. */
    var needMute: Boolean = false

    /** The engine now playing, or null when none is prepared. */
    val playerManager: IPlayerManager?
        get() = GSYVideoManager.instance().player

    /** Stops and frees the engine now in use. */
    fun releaseMediaPlayer() {
        // Acts on the shared engine instance, not on a single page's player view.
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    companion object {
        /**
         * Created eagerly with the companion, so needMute is one value shared by every caller of
         * instance().
         */
        private val INSTANCE = VideoPlayerManager()

        @JvmStatic
        fun instance(): VideoPlayerManager = INSTANCE

        /** Pauses whatever is playing. */
        @JvmStatic
        fun pause() {
            // Static, so it pauses the shared engine whichever page calls it.
            GSYVideoManager.onPause()
        }

        /** Releases every player (leaving a page). */
        @JvmStatic
        fun releaseAllVideos() {
            GSYVideoManager.releaseAllVideos()
        }

        /**
         * Alias of releaseAllVideos.
         */
        @JvmStatic
        fun release() = releaseAllVideos()

        /**
         * Alias of releaseAllVideos.
         */
        @JvmStatic
        fun releaseAll() = releaseAllVideos()

        /** Releases the player of the page being left (the engine is shared, so all of it). */
        @JvmStatic
        fun releaseCurrent() = releaseAllVideos()

        /** Leaves fullscreen if a fullscreen player is showing; true when one was closed. */
        @JvmStatic
        fun backFromFullscreen(activity: Activity): Boolean = GSYVideoManager.backFromWindowFull(activity)
    }
}
