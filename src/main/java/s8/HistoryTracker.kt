package s8

import androidx.recyclerview.widget.RecyclerView

/**
 * Remembers which list rows have been shown (bound), most recent last, so exposure can be read
 * back; at most [MAX_ENTRIES] are kept.
 */
object HistoryTracker {
    private const val MAX_ENTRIES = 200

    /**
     * With access order (true), binding a row again moves it to the end. Past 200 entries, the
     * least recently shown row is dropped.
     */
    private val shown = object : LinkedHashMap<Int, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Any?>?): Boolean = size > MAX_ENTRIES
    }

    /** Records that [holder]'s row was bound, with [info] from its adapter. */
    @JvmStatic
    fun track(holder: RecyclerView.ViewHolder, info: Any?) {
        val position = holder.bindingAdapterPosition
        // A holder with no adapter position is skipped.
        if (position == RecyclerView.NO_POSITION) return
        synchronized(shown) { shown[position] = info }
    }

    /** Positions recorded so far, least recently shown first. */
    @JvmStatic
    fun shownPositions(): List<Int> = synchronized(shown) { shown.keys.toList() }
}
