package com.yq0101.android.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.yq0101.android.R
import com.yq0101.android.databinding.LayoutDownloadToolbarBinding
import xc.DelayedAction

/**
 * Download progress panel (layout_download_toolbar): a circular progress, the percentage and a
 * status line. [state] tells where the download is; [setProgress] animates the bar, [complete]
 * marks it saved (tapping then opens the file through [onOpen]), a failed download can be retried
 * by tapping ([onRetry]); [onCancel] is called when the user abandons a running download.
 */
class DownloadToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { IDLE, DOWNLOADING, COMPLETE, FAILED }

    /** The panel's views. */
    class Views(
        val progressBar: CircularProgressIndicator,
        val percent: TextView,
        val title: TextView
    )

    private val layout: LayoutDownloadToolbarBinding =
        LayoutDownloadToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    val binding = Views(layout.pbDownload, layout.tvDownloadPercent, layout.tvDownloadTitle)

    @JvmField
    var state: State = State.IDLE

    /** The running progress animation, if any. */
    @JvmField
    var animator: ValueAnimator? = null

    val progressAnimator: ValueAnimator? get() = animator

    /** Called when a running download is abandoned. */
    var onCancel: (() -> Unit)? = null

    /** Called when a failed download is tapped. */
    var onRetry: (() -> Unit)? = null

    /** Called with the saved file path when a finished download is tapped. */
    var onOpen: ((String) -> Unit)? = null

    private var savedPath: String? = null

    init {
        binding.progressBar.max = 100
        updateState(State.DOWNLOADING, 0)
        setOnClickListener {
            when (state) {
                State.FAILED -> {
                    updateState(State.DOWNLOADING, 0)
                    onRetry?.invoke()
                }
                State.COMPLETE -> savedPath?.let { path -> onOpen?.invoke(path) }
                else -> {}
            }
        }
    }

    /** Shows [newState] with the bar at [progress] percent. */
    fun updateState(newState: State, progress: Int) {
        state = newState
        val p = progress.coerceIn(0, 100)
        binding.progressBar.progress = p
        binding.percent.text = "$p%"
        binding.title.text = when (newState) {
            State.COMPLETE -> context.getString(R.string.download_saved)
            State.FAILED -> context.getString(R.string.download_failed)
            else -> context.getString(R.string.download_percent, p)
        }
    }

    /** Animates the bar to [progress]; [endAction] runs once it gets there. */
    fun setProgress(progress: Int, endAction: Runnable?) {
        animator?.cancel()
        val from = binding.progressBar.progress
        val to = progress.coerceIn(0, 100)
        if (from == to) {
            endAction?.run()
            return
        }
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = 200L
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progressBar.progress = value
                binding.percent.text = "$value%"
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (animator === animation) animator = null
                    if (state == State.DOWNLOADING) endAction?.run()
                }
            })
            start()
        }
    }

    /** Marks the download saved at [filePath] and tells the user where it went. */
    fun complete(filePath: String) {
        animator?.cancel()
        savedPath = filePath
        updateState(State.COMPLETE, 100)
        postDelayed(DelayedAction(this, filePath, 1), 1000L)
    }

    /** Stops everything and closes the panel (through [onCancel], which owns the dialog). */
    fun closeForce() {
        animator?.cancel()
        animator = null
        val wasDownloading = state == State.DOWNLOADING
        state = State.IDLE
        if (!wasDownloading) onCancel?.invoke()
    }
}
