package kotlin.reflect.jvm.internal.impl.types.checker

/** A captured type made by the type checker for a projection (marker of the reflection model). */
interface c_2
