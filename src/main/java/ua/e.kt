package ua

import kotlin.reflect.jvm.internal.impl.descriptors.impl.b

/**
 * A class descriptor: the descriptor of a Kotlin class in the reflection model.
 */
interface e {
    /** The scope of the class's nested and inner classes. */
    fun i0(): b.MemberScope
}
