package w2

import android.util.Log

/** Usage events of the cast controls; [b] records a seek made with the seek bar. */
object k {
    @JvmStatic
    fun b() {
        // Writes only a debug entry under the CastUsage tag; nothing else is recorded.
        Log.d("CastUsage", "seek bar seek")
    }
}
