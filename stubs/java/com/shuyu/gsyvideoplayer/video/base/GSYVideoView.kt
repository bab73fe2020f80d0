// Stands in for GSYVideoPlayer's GSYVideoView (com.shuyu.gsyvideoplayer.video.base): playback state and control.
package com.shuyu.gsyvideoplayer.video.base

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.player.IPlayerManager

/**
 * A player view with a url, a state ([currentState], one of the CURRENT_STATE_ values) and the
 * shared engine ([gsyVideoManager]); playback starts with [startPlayLogic].
 */
abstract class GSYVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GSYTextureRenderView(context, attrs, defStyleAttr) {

    var currentState: Int = CURRENT_STATE_NORMAL
        protected set

    var url: String? = null
        protected set

    var title: String? = null
        protected set

    var isCacheWithPlay: Boolean = false
        protected set

    var isLooping: Boolean = false

    var speed: Float = 1f

    var mapHeadData: Map<String, String>? = null

    var playTag: String = ""

    var playPosition: Int = -22

    /** Position to seek to once prepared (ms). */
    var seekOnStart: Long = -1L

    @set:JvmName("setVideoAllCallBackValue")
    protected var videoAllCallBack: VideoAllCallBack? = null

    val gsyVideoManager: GSYVideoManager get() = GSYVideoManager.instance()

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {
        videoAllCallBack = callBack
    }

    /** Sets the url to play; returns true. */
    open fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        this.isCacheWithPlay = cacheWithPlay
        this.title = title
        setStateAndUi(CURRENT_STATE_NORMAL)
        return true
    }

    /** Prepares the url on a fresh engine and plays it once ready. */
    open fun startPlayLogic() {
        val target = url ?: return
        val manager = gsyVideoManager
        manager.listener()?.takeIf { it !== this }?.onDetachedEngine()
        manager.setListener(this as? GSYBaseVideoPlayer)
        videoAllCallBack?.onStartPrepared(target, title, this)
        val engine = manager.prepare(context, target, mapHeadData, isLooping, speed)
        engine.setStateListener(IPlayerManager.StateListener { state -> onEngineState(state) })
        surface?.let { engine.showDisplay(it) }
        setStateAndUi(CURRENT_STATE_PREPAREING)
        engine.start()
    }

    private fun onEngineState(state: Int) {
        when (state) {
            1 -> if (currentState == CURRENT_STATE_PREPAREING) {
                if (seekOnStart > 0) {
                    gsyVideoManager.seekTo(seekOnStart)
                    seekOnStart = -1L
                }
                setStateAndUi(CURRENT_STATE_PLAYING)
                videoAllCallBack?.onPrepared(url, title, this)
            }
            2 -> {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE)
                videoAllCallBack?.onAutoComplete(url, title, this)
            }
            -1 -> {
                setStateAndUi(CURRENT_STATE_ERROR)
                videoAllCallBack?.onPlayError(url, title, this)
            }
        }
    }

    /** Pauses playback. */
    open fun onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPAREING) {
            gsyVideoManager.pause()
            setStateAndUi(CURRENT_STATE_PAUSE)
        }
    }

    /** Resumes playback paused by [onVideoPause]. */
    open fun onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE && isOwner()) {
            gsyVideoManager.start()
            setStateAndUi(CURRENT_STATE_PLAYING)
        }
    }

    /** Stops and releases the engine if this view owns it. */
    open fun release() {
        if (isOwner()) {
            gsyVideoManager.releaseMediaPlayer()
            gsyVideoManager.setListener(null)
        }
        setStateAndUi(CURRENT_STATE_NORMAL)
    }

    fun seekTo(position: Long) {
        if (isOwner()) gsyVideoManager.seekTo(position)
    }

    fun getCurrentPositionWhenPlaying(): Long = if (isOwner()) gsyVideoManager.currentPosition else 0L

    fun getDuration(): Long = if (isOwner()) gsyVideoManager.duration else 0L

    protected fun isOwner(): Boolean = gsyVideoManager.listener() === this

    /** Another view took the engine: this one goes back to its idle state. */
    internal open fun onDetachedEngine() {
        setStateAndUi(CURRENT_STATE_NORMAL)
    }

    /** Records [state]; subclasses update their controls here. */
    protected open fun setStateAndUi(state: Int) {
        currentState = state
    }

    override fun onSurfaceAvailable(surface: Surface) {
        if (isOwner()) gsyVideoManager.player?.showDisplay(surface)
    }

    override fun onSurfaceDestroyed() {
        if (isOwner()) gsyVideoManager.player?.showDisplay(null)
    }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PREPAREING = 1
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PLAYING_BUFFERING_START = 3
        const val CURRENT_STATE_PAUSE = 5
        const val CURRENT_STATE_AUTO_COMPLETE = 6
        const val CURRENT_STATE_ERROR = 7
    }
}
