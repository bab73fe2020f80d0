package descriptors

import types.KotlinType

/**
 * A class as seen by reflection: its [defaultType] and, for inline (value) classes, the
 * underlying property it wraps.
 */
interface ClassDescriptor : ClassifierDescriptor {
    /** The class's type with its own type parameters as arguments. */
    val defaultType: KotlinType

    /** True for an inline (value) class. */
    val isInline: Boolean

    /** Name of the single property an inline class wraps, or null for other classes. */
    val underlyingPropertyName: String?

    /** Type of the property an inline class wraps, or null for other classes. */
    val underlyingType: KotlinType?
}
