package priority

/**
 * Maps a delivery priority to the integer stored in the database: DEFAULT is 0, VERY_LOW 1 and
 * HIGHEST 2.
 */
object PriorityMapper {
    @JvmStatic
    fun mapPriority(priority: Any?): Int {
        val name = (priority as? Enum<*>)?.name ?: priority.toString()
        return when (name) {
            "DEFAULT" -> 0
            "VERY_LOW" -> 1
            "HIGHEST" -> 2
            else -> throw IllegalArgumentException("Unknown priority: $priority")
        }
    }
}
