package priority

import com.google.android.datatransport.Priority

/**
 * Maps a delivery priority to the integer stored in the database: DEFAULT is 0, VERY_LOW 1 and
 * HIGHEST 2.
 */
object PriorityMapper {
    @JvmStatic
    fun mapPriority(priority: Any?): Int {
        // Matching is by name, so a null priority becomes "null" and throws below.
        val name = (priority as? Enum<*>)?.name ?: priority.toString()
        return when (name) {
            "DEFAULT" -> 0
            "VERY_LOW" -> 1
            "HIGHEST" -> 2
            else -> throw IllegalArgumentException("Unknown priority: $priority")
        }
    }

    /** The inverse of [mapPriority]: the priority stored in the database as [value]. */
    @JvmStatic
    fun valueOf(value: Int): Priority = when (value) {
        // These values must stay in step with mapPriority, or stored rows read back as the wrong
        // priority.
        0 -> Priority.DEFAULT
        1 -> Priority.VERY_LOW
        2 -> Priority.HIGHEST
        else -> throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
