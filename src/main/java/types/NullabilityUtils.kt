package types

/**
 * Nullability of [ResolvedType]s.
 */
object NullabilityUtils {
    /** Whether the type may hold null: marked nullable, or (for a flexible type) its upper bound is. */
    @JvmStatic
    fun isNullable(type: ResolvedType): Boolean =
        type.isMarkedNullable || (type is RangeType && isNullable(type.upperBound))
}
