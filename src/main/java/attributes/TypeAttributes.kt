package attributes

import kotlin.reflect.jvm.internal.impl.types.TypeUsage

/**
 * How a Java type is being read while it is mapped to a Kotlin type: the position it is used in,
 * whether it is read for an annotation parameter, whether it is a raw type, and the type
 * parameters already visited (so recursive bounds stop). [defaultsMask] records which of these
 * were left at their defaults by the caller.
 */
class TypeAttributes(
    @JvmField val usage: TypeUsage,
    @JvmField val isForAnnotationParameter: Boolean,
    @JvmField val isRaw: Boolean,
    @JvmField val visitedTypeParameters: Set<*>?,
    @JvmField val defaultsMask: Int
) {
    /**
     * defaultsMask is left out of the text, so attributes that differ only in it print the same.
     */
    override fun toString(): String =
        "TypeAttributes(usage=$usage, isForAnnotationParameter=$isForAnnotationParameter, isRaw=$isRaw, " +
            "visitedTypeParameters=$visitedTypeParameters)"
}
