package com.yq0101.android.ireader.widget.manga

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Footer of the manga list: a spinner with "loading" text while the next chapter loads, or an
 * error message (tap to retry, the click listener is set by the reader) when loading failed.
 */
class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val progressBar = ProgressBar(context)
    private val textView = TextView(context)

    /** False once [noMore] was called; [startLoad] sets it back. */
    var hasMore: Boolean = true
        /**
         * Only noMore and startLoad change it; error leaves it as it is.
         */
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // A 24dp spinner, with the text placed half the padding after it.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(progressBar, LayoutParams(size, size))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = padding / 2
        })
        textView.text = "加载中..."
    }

    /** Shows the spinner and the loading text. */
    fun startLoad() {
        hasMore = true
        progressBar.visibility = VISIBLE
        textView.text = "加载中..."
    }

    /** Hides the spinner and shows [msg] (or "没有更多了" when null): there is nothing more to load. */
    fun noMore(msg: String? = null) {
        hasMore = false
        progressBar.visibility = GONE
        textView.text = msg ?: "没有更多了"
    }

    /**
     * Hides the spinner and shows [msg]; [title], when given, goes on its own line before it.
     */
    fun error(title: String?, msg: String) {
        progressBar.visibility = GONE
        // The title and message are joined with a newline; an empty title is treated as absent.
        textView.text = if (title.isNullOrEmpty()) msg else "$title\n$msg"
    }
}
