package types

/**
 * A type during type checking: its constructor (whose descriptor is the declaring classifier),
 * its nullability, and a copy with other nullability.
 */
interface ResolvedType {
    fun typeConstructor(): TypeConstructorRef

    /**
     * This is only the explicit mark; for flexible types NullabilityUtils.isNullable also consults
     * the upper bound.
     */
    val isMarkedNullable: Boolean

    /** This type with nullability [nullable]. */
    fun withNullability(nullable: Boolean): ResolvedType

    /** The constructor of a [ResolvedType]. */
    interface TypeConstructorRef {
        /** The declaring classifier (class or type parameter), or null. */
        fun descriptor(): Any?
    }
}
