package jc

import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * A type argument: its projection kind [a], its type [b], and whether it is a star projection
 * [c].
 */
abstract class i0_2 {
    abstract fun a(): Variance

    abstract fun b(): s_2

    /**
     * True only for a star projection, written as * in source.
     */
    abstract fun c(): Boolean
}
