package types

/**
 * Simple subtype checks used when deciding whether a type can be made definitely not null.
 */
object TypeChecks {
    /** The lower bound of a flexible type, or the type itself. */
    @JvmStatic
    fun lowerIfRange(type: ResolvedType): ResolvedType = if (type is RangeType) type.lowerBound else type

    /**
     * Whether [type] is a subtype of Any, i.e. cannot hold null, judged on the bound [policy]
     * picks for flexible types. [state] is the checker state of the caller (not needed here).
     */
    @JvmStatic
    fun isSubtypeOfAny(state: Any?, type: ResolvedType, policy: SupertypesPolicy): Boolean {
        // For String..String?, LOWER gives true and UPPER false. The policy does not affect types
        // that are not flexible.
        val checked = when {
            type !is RangeType -> type
            policy == SupertypesPolicy.LOWER -> type.lowerBound
            else -> type.upperBound
        }
        // isNullable also follows the upper bound of a nested flexible bound.
        return !NullabilityUtils.isNullable(checked)
    }
}
