package serialtypes

import kotlin.reflect.KType

/**
 * Gives the classifier of the first of [typeArguments] (the element class of an array type),
 * computed only when asked. [kind] 0 serves the non-null lookup, 1 the nullable one; both answer
 * the same way.
 */
class TypeArgumentProvider(private val typeArguments: List<*>, @JvmField val kind: Int) : () -> Any? {
    /**
     * Throws when typeArguments is empty. The classifier is read anew on each call, not cached.
     */
    override fun invoke(): Any? = (typeArguments[0] as KType).classifier
}
