package app.comment.ui2

import com.yq0101.android.ireader.model.bean.BookRecordBean

/**
 * A reading-progress action handed to the episode adapter (report the watched time, save the
 * record). A holder that knows the reader also gives access to its saved record ([reader]), from
 * which the player resumes an episode.
 */
fun interface ReadProgressHolder {
    /**
     * A single abstract method, so a lambda can serve as a holder.
     */
    fun invoke()

    /** Where the saved reading record comes from; null when this holder has none. */
    val reader: RecordReader?
        get() = null

    /** Gives the current saved reading record. */
    fun interface RecordReader {
        fun currentRecord(): BookRecordBean?
    }
}
