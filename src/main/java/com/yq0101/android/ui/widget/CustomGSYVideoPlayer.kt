package com.yq0101.android.ui.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.task.ScheduledRunnable
import app.ui.bind.PlayerCallbackListener
import app.ui.bind.PlayerDelayedTask
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.yq0101.android.R
import com.yq0101.android.databinding.LayoutCustomVideoPlayerBinding
import com.yq0101.yqmvvm.widget.alpha.UIImageView
import com.yq0101.yqmvvm.widget.alpha.UITextView

/**
 * Episode video player of the short-drama pages (layout_custom_video_player over the picture):
 * author avatar, follow / collect / share / comment actions, episode title, AI tip, a seek bar
 * with played and total time, a play/pause button and a landscape button ([hengping]) placed
 * under the picture of wide videos. While playing, the progress is refreshed every 300 ms
 * ([ScheduledRunnable] kind 25 on [progressHandler]); dragging the seek bar pauses the refresh
 * ([progressPaused]) and seeks on release.
 */
class CustomGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GSYBaseVideoPlayer(context, attrs, defStyleAttr) {

    /** The overlay's views under the names the episode list uses. */
    class Controls(val layout: LayoutCustomVideoPlayerBinding) {
        /** Opens the comments of the episode. */
        val entityActionView: TextView get() = layout.tvCommentTotal
        val tvEpisodeTitle: TextView get() = layout.tvChapter
        val ivCollection: ImageView get() = layout.ivCollection
        val ivFollow: ImageView get() = layout.ivFollow
        val ivShare: ImageView get() = layout.ivShare
        val ivPlayPause: ImageView get() = layout.ivPlay
        val surfaceContainer: FrameLayout get() = layout.surfaceContainer
        /** Spacer under the episode title; the episode list popup is anchored to it. */
        val chapterSpace: View get() = layout.tvChapterSpace
    }

    private val layout: LayoutCustomVideoPlayerBinding =
        LayoutCustomVideoPlayerBinding.inflate(LayoutInflater.from(context), this, false)

    val playBind = Controls(layout)

    // Views of the layout that its binding does not keep.
    private val backView: View = layout.root.findViewById(R.id.back)
    private val loadingView: View = layout.root.findViewById(R.id.loading)
    private val startView: View = layout.root.findViewById(R.id.start)
    private val thumbView: View = layout.root.findViewById(R.id.thumb)
    private val seekBar: CustomSeekBar = layout.root.findViewById(R.id.progress)
    /** The author's name above the title (VideoPlayerActivity sets it). */
    val tvAuthor: TextView = layout.root.findViewById(R.id.tvAuthor)
    val ivAvatar: UIImageView get() = layout.ivAvatar
    val tvAiTips: TextView get() = layout.tvAiTips
    val btnJishu: TextView get() = layout.jishu
    val tvSelChapter: View get() = layout.llTab
    val hengping: UITextView get() = layout.hengping
    /** The close button at the top is the player's back button (the library player's name for it). */
    override val backButton: ImageView get() = layout.ivClose
    /** The fullscreen button (the library player's name for it). */
    val fullscreenButton: ImageView get() = layout.ivFullscreen

    var authorId: String? = null
    var aiGenerated: Boolean = false
    var isFullscreen: Boolean = false
    var isFollowed: Boolean = false

    /** Whether the player is shown in landscape (set by [setLandscape]). */
    var isFullscreenMode: Boolean = false
        private set

    /** Whether the video is taller than wide. */
    var isPortraitVideo: Boolean = false
        private set

    /** Called with true when a portrait video is bound, false for a landscape one. */
    var onPortraitChange: ((Boolean) -> Unit)? = null

    /** Rotation helper of the hosting activity, made on first use. */
    val orientationUtils: OrientationUtils? by lazy {
        (context as? Activity)?.let { OrientationUtils(it, this) }
    }

    val isPlaying: Boolean get() = isOwner() && gsyVideoManager.isPlaying

    val videoWidth: Int get() = if (isOwner()) gsyVideoManager.player?.getVideoWidth() ?: 0 else 0
    val videoHeight: Int get() = if (isOwner()) gsyVideoManager.player?.getVideoHeight() ?: 0 else 0

    /** Handler the progress refresh runs on (same as [updateHandler]). */
    val progressHandler = Handler(Looper.getMainLooper())
    val updateHandler: Handler get() = progressHandler
    val updateRunnable: Runnable = ScheduledRunnable(this, 25)

    /** True while the seek bar is dragged: the refresh stops. */
    var progressPaused: Boolean = false

    private var onBackButtonClick: (() -> Any?)? = null
    private var onHorizontalScreenClick: ((Any?) -> Any?)? = null
    private var onAutoCompletion: ((Any?) -> Any?)? = null
    private var onBufferingUpdate: ((Any?) -> Any?)? = null

    init {
        addView(layout.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val surfaceClick = PlayerCallbackListener(this, 1)
        layout.surfaceContainer.setOnClickListener { surfaceClick.invoke(it) }
        thumbView.setOnClickListener { surfaceClick.invoke(it) }
        val navClick = PlayerCallbackListener(this, 2)
        backView.setOnClickListener { navClick.invoke(it) }
        layout.ivClose.setOnClickListener { navClick.invoke(it) }
        layout.ivFullscreen.setOnClickListener { navClick.invoke(it) }
        layout.hengping.setOnClickListener { navClick.invoke(it) }
        val playClick = PlayerCallbackListener(this, 4)
        layout.ivPlay.setOnClickListener { playClick.invoke(it) }
        val actionClick = PlayerCallbackListener(this, 3)
        startView.setOnClickListener { actionClick.invoke(it) }
        seekBar.max = 1000
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    layout.tvSeekTime.visibility = View.VISIBLE
                    layout.tvSeekTime.text = formatTime(getDuration() * progress / 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progressPaused = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                progressPaused = false
                layout.tvSeekTime.visibility = View.GONE
                seekTo(getDuration() * seekBar.progress / 1000)
                scheduleUpdates()
            }
        })
        layout.tvSeekTime.visibility = View.GONE
        setStateAndUi(currentState)
    }

    /** Shows [title] on the title line, unless the episode's words are there already. */
    override fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        if (layout.tvChapter.text.isNullOrEmpty()) layout.tvChapter.text = title
        return super.setUp(url, cacheWithPlay, title)
    }

    fun setOnBackButtonClickCallback(callback: (() -> Any?)?) {
        onBackButtonClick = callback
    }

    fun setOnHorizontalScreenClickCallback(callback: ((Any?) -> Any?)?) {
        onHorizontalScreenClick = callback
    }

    fun setOnAutoCompletionCallback(callback: ((Any?) -> Any?)?) {
        onAutoCompletion = callback
    }

    /** [callback] gets the buffered percentage once playback has started. */
    fun setOnBufferingUpdateListener(callback: ((Any?) -> Any?)?) {
        onBufferingUpdate = callback
    }

    /** Clears what the previous episode left on a recycled player. */
    fun resetForBind() {
        progressHandler.removeCallbacks(updateRunnable)
        progressPaused = false
        authorId = null
        aiGenerated = false
        onBackButtonClick = null
        onHorizontalScreenClick = null
        onAutoCompletion = null
        onBufferingUpdate = null
        seekBar.progress = 0
        layout.current.text = formatTime(0)
        layout.total.text = formatTime(0)
        layout.tvAiTips.visibility = View.GONE
        layout.hengping.visibility = View.INVISIBLE
    }

    /** Shows the controls for fullscreen or not and the follow button for [followed]. */
    fun refreshControls(fullscreen: Boolean, followed: Boolean) {
        isFullscreen = fullscreen
        isFollowed = followed
        layout.layoutTop.visibility = if (fullscreen) View.VISIBLE else View.GONE
        backView.visibility = if (fullscreen) View.VISIBLE else View.GONE
        layout.ivAvatar.visibility = if (fullscreen) View.GONE else View.VISIBLE
        layout.ivFollow.isSelected = followed
        layout.ivFollow.visibility = if (followed || fullscreen) View.GONE else View.VISIBLE
        layout.hengping.visibility = if (fullscreen || isPortraitVideo) View.GONE else layout.hengping.visibility
        layout.ivPlay.setImageResource(if (isPlaying) R.drawable.ic_pause_white else R.drawable.ic_play_white)
        if (!fullscreen && !isPortraitVideo) post(PlayerDelayedTask(this, 2))
    }

    /** Applies the screen mode and cover state once the video is prepared. */
    fun applyPlayState(fullscreen: Boolean, showCover: Boolean) {
        thumbImageView?.visibility = if (showCover) View.VISIBLE else View.GONE
        refreshControls(fullscreen, isFollowed)
    }

    /** Marks the bound video portrait or landscape; portrait videos have no landscape button. */
    fun setPortraitVideo(portrait: Boolean) {
        isPortraitVideo = portrait
        if (portrait) layout.hengping.visibility = View.GONE else post(PlayerDelayedTask(this, 2))
    }

    /** The rotation helper, or null outside an activity. */
    fun currentOrientationUtils(): OrientationUtils? = orientationUtils

    /** Turns the hosting activity to landscape ([landscape] true) or back to portrait. */
    fun setLandscape(landscape: Boolean) {
        isFullscreenMode = landscape
        (context as? Activity)?.requestedOrientation =
            if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        refreshControls(landscape, isFollowed)
        onHorizontalScreenClick?.invoke(landscape)
    }

    /** The centre action: starts, pauses or resumes playback. */
    fun handleActionClick() {
        when (currentState) {
            CURRENT_STATE_PLAYING -> onVideoPause()
            CURRENT_STATE_PAUSE -> {
                onVideoResume()
                scheduleUpdates()
            }
            CURRENT_STATE_PREPAREING -> {}
            else -> startPlayLogic()
        }
        post(PlayerDelayedTask(this, 4))
    }

    /** (Re)starts the progress refresh. */
    fun scheduleUpdates() {
        progressHandler.removeCallbacks(updateRunnable)
        progressHandler.post(updateRunnable)
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        @Suppress("SENSELESS_COMPARISON")
        if (layout == null) return
        loadingView.visibility = if (state == CURRENT_STATE_PREPAREING) View.VISIBLE else View.GONE
        startView.visibility =
            if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING) View.GONE else View.VISIBLE
        layout.ivPlay.setImageResource(if (state == CURRENT_STATE_PLAYING) R.drawable.ic_pause_white else R.drawable.ic_play_white)
        when (state) {
            CURRENT_STATE_PLAYING -> {
                scheduleUpdates()
                onBufferingUpdate?.invoke(100)
                if (!isPortraitVideo) post(PlayerDelayedTask(this, 2))
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                progressHandler.removeCallbacks(updateRunnable)
                seekBar.progress = 1000
                onAutoCompletion?.invoke(url)
            }
            else -> progressHandler.removeCallbacks(updateRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        progressHandler.removeCallbacks(updateRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        /** Shows the played time, total time and seek position of [player]. */
        @JvmStatic
        fun updateProgress(player: CustomGSYVideoPlayer) {
            if (player.progressPaused) return
            val duration = player.getDuration()
            val position = player.getCurrentPositionWhenPlaying()
            player.layout.current.text = formatTime(position)
            player.layout.total.text = formatTime(duration)
            player.seekBar.progress = if (duration > 0) (position * 1000 / duration).toInt() else 0
        }

        /** A tap on the picture: shows or hides the controls. */
        @JvmStatic
        fun handleViewClick(player: CustomGSYVideoPlayer, view: View) {
            val controls = player.layout.llTab
            val visible = controls.visibility == View.VISIBLE
            controls.visibility = if (visible) View.GONE else View.VISIBLE
            player.seekBar.visibility = if (visible) View.GONE else View.VISIBLE
        }

        /** Navigation taps: back / close leave fullscreen or the page, the landscape buttons rotate. */
        @JvmStatic
        fun dispatchViewClick(player: CustomGSYVideoPlayer, view: View) {
            when (view.id) {
                R.id.back, R.id.ivClose -> {
                    if (player.isFullscreenMode) {
                        player.orientationUtils?.backToProtVideo()
                        player.setLandscape(false)
                    } else {
                        player.onBackButtonClick?.invoke()
                    }
                }
                R.id.ivFullscreen, R.id.hengping -> player.setLandscape(!player.isFullscreenMode)
                else -> performViewClick(player, view)
            }
        }

        /** Any other control: play/pause, or passes the tap on as a picture tap. */
        @JvmStatic
        fun performViewClick(player: CustomGSYVideoPlayer, view: View) {
            if (view.id == R.id.ivPlay || view.id == R.id.start) player.handleActionClick()
            else handleViewClick(player, view)
        }

        internal fun formatTime(ms: Long): String = AssetsGSYVideoPlayer.formatTime(ms)
    }
}
