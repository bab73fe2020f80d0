package drawwatch

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.google.common.util.concurrent.w_2

/**
 * Watches [view] for its first draw. On that draw it posts `w_2(this, this, 20)`, which unblocks
 * hardware bitmaps, marks [frameState] drawn, clears its pending work and removes this listener.
 */
class FirstDrawListener(
    @JvmField val view: View,
    @JvmField val frameState: FrameState,
) : ViewTreeObserver.OnDrawListener {
    private val handler = Handler(Looper.getMainLooper())
    private var posted = false

    override fun onDraw() {
        // onDraw fires on every frame; the flag limits the work to a single post.
        if (posted) return
        posted = true
        // The work is posted because a draw listener cannot be removed inside onDraw. Front of the
        // queue makes it run before other pending main-thread messages.
        handler.postAtFrontOfQueue(w_2(this, this, 20))
    }

    /** Draw state shared by the watchers of one window. */
    class FrameState {
        @JvmField
        @Volatile
        var drawn: Boolean = false

        @JvmField
        val pending: MutableList<Runnable> = ArrayList()
    }
}
