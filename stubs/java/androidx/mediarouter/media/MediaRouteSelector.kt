// Stands in for androidx.mediarouter's MediaRouteSelector (androidx.mediarouter.media), which the build does not include: which media routes an app wants to discover.
package androidx.mediarouter.media

/** The routes to discover, by the control categories they must support (empty for none). */
class MediaRouteSelector(val controlCategories: List<String> = emptyList()) {
    /** True when no category is asked for. */
    val isEmpty: Boolean get() = controlCategories.isEmpty()

    override fun equals(other: Any?): Boolean =
        other is MediaRouteSelector && other.controlCategories == controlCategories

    override fun hashCode(): Int = controlCategories.hashCode()

    override fun toString(): String = "MediaRouteSelector{ controlCategories=$controlCategories }"
}
