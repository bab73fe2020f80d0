package types

/**
 * A flexible type (as for platform types): any type from [lowerBound] to [upperBound]. It reads
 * as its lower bound, and is nullable when its upper bound is.
 */
open class RangeType(val lowerBound: ResolvedType, val upperBound: ResolvedType) : ResolvedType {
    override fun typeConstructor(): ResolvedType.TypeConstructorRef = lowerBound.typeConstructor()

    /**
     * This reads only the lower bound; NullabilityUtils.isNullable also checks the upper bound.
     */
    override val isMarkedNullable: Boolean
        get() = lowerBound.isMarkedNullable

    /**
     * Both bounds change together, so the result stays flexible.
     */
    override fun withNullability(nullable: Boolean): ResolvedType =
        RangeType(lowerBound.withNullability(nullable), upperBound.withNullability(nullable))
}
