// Stand-in for QmBlurView (com.qmdeve.blurview.base.BaseBlurView), which the package registries do not serve.
package com.qmdeve.blurview.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the blur backgrounds. This stand-in draws no blur: it is a plain FrameLayout that
 * shows its own background. The fields below are the ones the app's blur helpers use.
 */
open class BaseBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Main-thread handler that copy results are posted to. */
    @JvmField
    val u: Handler = Handler(Looper.getMainLooper())

    /** Set when the blurred content has to be captured again; cleared after each pre-draw. */
    @JvmField
    var y: Boolean = false

    /** Whether the blurred content must be updated before the next frame. */
    open fun e(): Boolean = y

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        y = true
    }

    companion object {
        /** Version tag of the blur implementation (read to load this class). */
        const val D: Int = 0
    }
}
