package e1

/**
 * Which sides of a RecyclerView item lie on the list's outer edge: [a] left, [b] top, [c] right,
 * [d] bottom (for a vertical layout; a horizontal one swaps the axes). All start false.
 */
class e {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: Boolean = false
    @JvmField var d: Boolean = false
}
