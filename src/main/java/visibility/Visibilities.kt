package visibility

/**
 * The known visibilities, and [MAPPING] from descriptor visibilities to them; descriptor
 * visibilities that are not in the table are converted one by one by their owner.
 */
object Visibilities {
    /**
     * Visibility has no equals, so comparisons are by identity; use these instances, not new ones
     * with the same name.
     */
    @JvmField val PUBLIC = Visibility("public")
    @JvmField val PROTECTED = Visibility("protected")
    @JvmField val INTERNAL = Visibility("internal")
    @JvmField val PRIVATE = Visibility("private")

    /** Descriptor visibility to visibility; filled by whoever defines descriptor visibilities. */
    @JvmField
    val MAPPING: MutableMap<Any, Visibility> = java.util.concurrent.ConcurrentHashMap()
}
