package ua

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

/**
 * Builder for a modified copy of a function descriptor: each setter returns the builder, and
 * [build] makes the copy.
 */
interface p_2 {
    /** Extension receiver of the copy. */
    fun B(receiver: xa.u_2?): p_2

    fun H(): p_2

    /** Kind of the copy (declaration, fake override, ...). */
    fun J(kind: Kind?): p_2

    fun R(): p_2

    /** Value parameters of the copy. */
    fun d(parameters: List<*>): p_2

    /** Modality of the copy. */
    fun g(modality: Modality?): p_2

    fun n(): p_2

    /** Owner (containing class) of the copy. */
    fun r(owner: e): p_2

    fun t(): p_2

    fun u(): p_2

    fun x(): p_2

    /**
     * Returns the copy built from every setter called so far on this builder.
     */
    fun build(): q_2
}
