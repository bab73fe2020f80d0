package com.yq0101.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.yq0101.android.R
import com.yq0101.android.databinding.LayoutMinimalVideoPlayerBinding

/**
 * Bare video player for banners and tests (layout_minimal_video_player over the picture): only a
 * start button and a loading indicator; tapping the player starts, pauses or resumes it.
 */
class MinimalGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GSYBaseVideoPlayer(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching; init adds it over the whole player.
     */
    private val controls: LayoutMinimalVideoPlayerBinding =
        LayoutMinimalVideoPlayerBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Nullable, and every use is null-safe, so a layout without this id still works.
     */
    private val startButton: View? = controls.root.findViewById(R.id.start)
    private val loadingView: View? = controls.root.findViewById(R.id.loading)

    init {
        addView(controls.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val toggle = View.OnClickListener { togglePlay() }
        startButton?.setOnClickListener(toggle)
        // The whole overlay toggles like the start button, so a tap anywhere on the player starts,
        // pauses or resumes it.
        controls.root.setOnClickListener(toggle)
        // Applies the state known after construction. Calls made by the base constructor returned
        // early because the views did not exist yet.
        setStateAndUi(currentState)
    }

    /**
     * Playing pauses, paused resumes, preparing ignores the tap, and any other state starts
     * playback from scratch.
     */
    private fun togglePlay() {
        when (currentState) {
            CURRENT_STATE_PLAYING -> onVideoPause()
            CURRENT_STATE_PAUSE -> onVideoResume()
            // A tap while preparing does nothing, so playback is not started a second time.
            CURRENT_STATE_PREPAREING -> {}
            else -> startPlayLogic()
        }
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // The views are created after the base class first records its state.
        @Suppress("SENSELESS_COMPARISON")
        if (controls == null) return
        loadingView?.visibility = if (state == CURRENT_STATE_PREPAREING) View.VISIBLE else View.GONE
        // The start button shows in every state except playing and preparing, which includes
        // paused and error.
        startButton?.visibility =
            if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING) View.GONE else View.VISIBLE
    }
}
