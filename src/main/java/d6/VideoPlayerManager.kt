package d6

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * Access to the shared video engine for list items: which player view currently owns it, and
 * releasing it.
 */
class VideoPlayerManager private constructor() {

    /** The player view the shared engine is playing for, or null. */
    fun listener(): GSYBaseVideoPlayer? = GSYVideoManager.instance().listener()

    /** Stops and frees the shared engine. */
    fun releaseMediaPlayer() {
        // Frees the engine shared by every list item, not just one player view.
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    companion object {
        /**
         * Created eagerly; the object holds no state of its own.
         */
        private val INSTANCE = VideoPlayerManager()

        @JvmStatic
        fun instance(): VideoPlayerManager = INSTANCE
    }
}
