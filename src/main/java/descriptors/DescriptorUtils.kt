package descriptors

import visibility.Visibilities
import visibility.Visibility

/**
 * Conversions for descriptors.
 */
object DescriptorUtils {
    /**
     * Maps a descriptor visibility to a reported visibility by its name; names without a
     * counterpart (e.g. "private_to_this", "local") become private.
     */
    @JvmStatic
    fun toVisibility(visibility: DescriptorVisibility): Visibility = when (visibility.name.lowercase()) {
        "public" -> Visibilities.PUBLIC
        "protected", "protected_and_package", "protected_static" -> Visibilities.PROTECTED
        "internal", "package", "package_visibility" -> Visibilities.INTERNAL
        else -> Visibilities.PRIVATE
    }
}
