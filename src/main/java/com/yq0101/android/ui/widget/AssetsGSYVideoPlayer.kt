package com.yq0101.android.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import app.task.ScheduledRunnable
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.yq0101.android.R
import com.yq0101.android.databinding.LayoutAssetsVideoPlayerBinding

/**
 * Video player of the asset detail pages (layout_assets_video_player over the picture): a seek bar
 * with the played and total time and a loading indicator. Tapping the picture
 * pauses or resumes; while playing, the progress is refreshed every 300 ms
 * ([ScheduledRunnable] kind 24 on [progressHandler]).
 */
class AssetsGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GSYBaseVideoPlayer(context, attrs, defStyleAttr) {

    private val controls: LayoutAssetsVideoPlayerBinding =
        LayoutAssetsVideoPlayerBinding.inflate(LayoutInflater.from(context), this, false)
    private val loadingView: View? = controls.root.findViewById(R.id.loading)
    private val mutedView: ImageView? = controls.root.findViewById(R.id.ivMuted)

    /** Handler the progress refresh runs on. */
    val progressHandler = Handler(Looper.getMainLooper())
    private val progressTask = ScheduledRunnable(this, 24)
    private var dragging = false

    /** The url set up on this player, or null. */
    val currentUrl: String? get() = url

    init {
        addView(controls.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        controls.root.setOnClickListener {
            when (currentState) {
                CURRENT_STATE_PLAYING -> onVideoPause()
                CURRENT_STATE_PAUSE -> onVideoResume()
                CURRENT_STATE_NORMAL, CURRENT_STATE_AUTO_COMPLETE, CURRENT_STATE_ERROR -> startPlayLogic()
            }
        }
        // The engine has no volume control, so the mute toggle is not offered.
        mutedView?.visibility = View.GONE
        controls.progress.max = 1000
        controls.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) controls.current.text = formatTime(getDuration() * progress / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                seekTo(getDuration() * seekBar.progress / 1000)
            }
        })
        setStateAndUi(currentState)
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        @Suppress("SENSELESS_COMPARISON")
        if (controls == null) return
        loadingView?.visibility = if (state == CURRENT_STATE_PREPAREING) View.VISIBLE else View.GONE
        progressHandler.removeCallbacks(progressTask)
        when (state) {
            CURRENT_STATE_PLAYING -> progressHandler.post(progressTask)
            CURRENT_STATE_NORMAL -> {
                controls.progress.progress = 0
                controls.current.text = formatTime(0)
                controls.total.text = formatTime(0)
            }
            CURRENT_STATE_AUTO_COMPLETE -> controls.progress.progress = 1000
        }
    }

    override fun onDetachedFromWindow() {
        progressHandler.removeCallbacks(progressTask)
        super.onDetachedFromWindow()
    }

    companion object {
        /** Shows the played time, total time and seek position of [player]. */
        @JvmStatic
        fun updateProgress(player: AssetsGSYVideoPlayer) {
            if (player.dragging) return
            val duration = player.getDuration()
            val position = player.getCurrentPositionWhenPlaying()
            player.controls.current.text = formatTime(position)
            player.controls.total.text = formatTime(duration)
            player.controls.progress.progress = if (duration > 0) (position * 1000 / duration).toInt() else 0
        }

        internal fun formatTime(ms: Long): String {
            val totalSeconds = (ms / 1000).coerceAtLeast(0)
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
            else String.format("%02d:%02d", minutes, seconds)
        }
    }
}
