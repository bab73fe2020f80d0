// Stands in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base): player with cover and fullscreen.
package com.shuyu.gsyvideoplayer.video.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * A player view with a cover image ([thumbImageView], shown until playback starts), a back
 * button and a window fullscreen mode ([startWindowFullscreen]) that shows a copy of this player
 * over the activity's content and moves the picture there.
 */
open class GSYBaseVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GSYVideoView(context, attrs, defStyleAttr) {

    private val thumbContainer = FrameLayout(context)

    private val ownBackButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_revert)
        visibility = View.GONE
    }

    /** The back button (a subclass may name one of its own layout); in fullscreen it closes the copy. */
    open val backButton: ImageView get() = ownBackButton

    /** The cover view shown until playback starts. */
    var thumbImageView: View? = null
        set(value) {
            field = value
            thumbContainer.removeAllViews()
            if (value != null) {
                (value.parent as? ViewGroup)?.removeView(value)
                thumbContainer.addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }

    var isTouchWiget: Boolean = true
        private set

    var isIfCurrentIsFullscreen: Boolean = false
        protected set

    var isRotateViewAuto: Boolean = true
    var isLockLand: Boolean = false
    var isShowFullAnimation: Boolean = true
    var isNeedLockFull: Boolean = false
    var isAutoFullWithSize: Boolean = false
    var isNeedOrientationUtils: Boolean = true
    var seekRatio: Float = 1f
    var lockClickListener: LockClickListener? = null

    private var sourcePlayer: GSYBaseVideoPlayer? = null

    init {
        addView(thumbContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(ownBackButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIsTouchWiget(touchWiget: Boolean) {
        isTouchWiget = touchWiget
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        thumbContainer.visibility =
            if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_ERROR) View.VISIBLE else View.GONE
    }

    /**
     * Shows a copy of this player over the activity's content and moves the picture to it;
     * returns the copy, or null when there is no activity.
     */
    open fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer? {
        val activity = GSYVideoManager.activityOf(context) ?: return null
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val full = try {
            javaClass.getConstructor(Context::class.java).newInstance(context)
        } catch (e: ReflectiveOperationException) {
            GSYBaseVideoPlayer(context)
        }
        full.url = url
        full.title = title
        full.videoAllCallBack = videoAllCallBack
        full.isIfCurrentIsFullscreen = true
        full.sourcePlayer = this
        full.backButton.visibility = View.VISIBLE
        full.backButton.setOnClickListener { GSYVideoManager.backFromWindowFull(context) }
        full.setBackgroundColor(android.graphics.Color.BLACK)
        full.currentState = currentState
        content.addView(full, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (isOwner()) gsyVideoManager.setListener(full)
        gsyVideoManager.fullscreenPlayer = full
        videoAllCallBack?.onEnterFullscreen(url, title, full)
        return full
    }

    /**
     * The activity's configuration change passed on: turned to landscape, the player goes to window
     * fullscreen; back in portrait, the fullscreen copy closes and [orientationUtils] is enabled again.
     */
    open fun onConfigurationChanged(
        activity: Activity,
        newConfig: Configuration,
        orientationUtils: OrientationUtils?,
        hideActionBar: Boolean,
        hideStatusBar: Boolean
    ) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (gsyVideoManager.fullscreenPlayer == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar)
        } else {
            GSYVideoManager.backFromWindowFull(activity)
            orientationUtils?.setEnable(true)
        }
    }

    /** Called when the fullscreen copy is closed: the picture goes back to the source player. */
    internal fun onQuitFullscreenInternal() {
        val source = sourcePlayer ?: return
        if (isOwner()) {
            gsyVideoManager.setListener(source)
            source.surface?.let { gsyVideoManager.player?.showDisplay(it) }
        }
        source.currentState = currentState
        videoAllCallBack?.onQuitFullscreen(url, title, source)
    }
}
