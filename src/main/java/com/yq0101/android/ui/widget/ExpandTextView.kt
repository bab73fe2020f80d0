package com.yq0101.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that can be folded to [collapsedLines] lines and unfolded by a tap (profile bio, book
 * description). [setContent] sets the text and whether it starts unfolded.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Lines shown while folded. */
    var collapsedLines: Int = 3

    /** Whether the whole text is shown. */
    var isExpanded: Boolean = false
        private set

    private var onToggle: Any? = null

    init {
        setOnClickListener { toggle() }
    }

    /**
     * Shows [content]; [expanded] true shows all of it at once, false folds it to
     * [collapsedLines]. [listener], when a `(Boolean) -> Any?` or a Runnable, is told about each
     * fold/unfold made by a tap.
     */
    fun setContent(content: CharSequence?, expanded: Boolean, listener: Any?) {
        onToggle = listener
        text = content ?: ""
        apply(expanded)
    }

    /** Folds an unfolded text and unfolds a folded one. */
    @Suppress("UNCHECKED_CAST")
    fun toggle() {
        apply(!isExpanded)
        when (val l = onToggle) {
            is Runnable -> l.run()
            is Function1<*, *> -> (l as (Boolean) -> Any?).invoke(isExpanded)
        }
    }

    private fun apply(expanded: Boolean) {
        isExpanded = expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        ellipsize = if (expanded) null else android.text.TextUtils.TruncateAt.END
    }
}
