package common

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores clicks coming within [intervalMs] of the last handled one.
 */
fun View.setThrottleClickListener(intervalMs: Long = 500L, onClick: (View) -> Unit) {
    // Captured per listener, so each call to this function starts with no click recorded.
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // 0 means no click yet, so the first click always runs. elapsedRealtime does not jump with
        // wall-clock changes.
        if (lastClickAt == 0L || now - lastClickAt >= intervalMs) {
            lastClickAt = now
            onClick(view)
        }
    }
}
