package o2

/**
 * The controller of a cast seek bar: [d] the views that follow the seek, [e] maps bar progress to
 * stream positions, [g] the media client (null while not connected).
 */
class b(@JvmField val e: PositionTracker) {
    @JvmField
    val d: HashSet<Any?> = HashSet()

    /**
     * Null while no media client is connected, so check it before each use.
     */
    @JvmField
    var g: m2.g? = null

    /** [e] is the stream position at progress 0; [l] tells whether a position can be seeked to. */
    interface PositionTracker {
        fun e(): Long

        fun l(position: Long): Boolean
    }
}
