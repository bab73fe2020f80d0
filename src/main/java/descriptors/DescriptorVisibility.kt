package descriptors

/**
 * A declaration's visibility as stored in descriptors (public, private, private-to-this, ...).
 */
open class DescriptorVisibility(val name: String) {
    /**
     * Prints the raw name, which DescriptorUtils.toVisibility matches case-insensitively.
     */
    override fun toString(): String = name
}
