package de

/**
 * HTTP/2 settings of one side of a connection (kept under this package by the build): values by
 * setting id, only those that were set.
 */
class Settings2 {
    private val values = HashMap<Int, Int>()

    /** Copies every setting that [other] has set, overriding the ones this has. */
    fun merge(other: Settings2) {
        // Values from other win. For example, merging 7=100 into 7=65535 leaves 7=100, and ids
        // that other lacks stay as they are.
        values.putAll(other.values)
    }

    /** The initial flow-control window (setting 7), 65535 when unset. */
    fun windowSize(): Int = values[INITIAL_WINDOW_SIZE] ?: DEFAULT_INITIAL_WINDOW_SIZE

    operator fun set(id: Int, value: Int) {
        values[id] = value
    }

    companion object {
        const val INITIAL_WINDOW_SIZE = 7
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}
