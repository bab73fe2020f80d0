package jc

import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * A type argument with an explicit [type] and [projection] (never a star projection).
 */
class j0_2(private val type: s_2, private val projection: Variance) : i0_2() {
    override fun a(): Variance = projection

    override fun b(): s_2 = type

    override fun c(): Boolean = false

    /**
     * An invariant projection prints the bare type; otherwise the variance label comes first, e.g.
     * "out String".
     */
    override fun toString(): String =
        if (projection == Variance.INVARIANT) type.toString() else "$projection $type"
}
