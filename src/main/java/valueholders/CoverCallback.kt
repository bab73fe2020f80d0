package valueholders

/**
 * One entry of a toString builder's chain: an optional [name], its [value] and the [next] entry.
 * [kind] and [unnamed] record how it was created (0 for a plain value, unnamed when no name is
 * printed).
 */
class CoverCallback(@JvmField val kind: Int, @JvmField val unnamed: Boolean) {
    @JvmField var name: String? = null
    @JvmField var value: Any? = null
    /**
     * Entries link one way, and each points only to the entry after it.
     */
    @JvmField var next: CoverCallback? = null
}
