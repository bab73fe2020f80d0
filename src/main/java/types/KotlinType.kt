package types

import descriptors.ClassifierDescriptor

/**
 * A Kotlin type as seen by reflection: its [constructor] (which names the class or type parameter)
 * and whether it is marked nullable (`T?`).
 */
interface KotlinType {
    val constructor: Constructor

    /**
     * This is only the explicit `?` mark; TypeUtils.isNullable relies on this flag alone.
     */
    val isMarkedNullable: Boolean

    /** The type constructor: the declaration (class, type parameter) a type is built from. */
    interface Constructor {
        /** The declaring classifier, or null for constructors without one (e.g. intersections). */
        val declarationDescriptor: ClassifierDescriptor?
    }
}
