package androidx.compose.ui.graphics

/** The drawing surface of a draw context; only the save/restore pair is declared. */
interface Canvas {
    /** Saves the current transform and clip on a stack. */
    fun save()

    /** Restores the transform and clip saved by the matching [save]. */
    fun restore()
}
