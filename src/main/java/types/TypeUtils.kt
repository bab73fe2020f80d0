package types

/**
 * Checks on [KotlinType]s.
 */
object TypeUtils {
    /** Whether values of [type] may be null (the type is marked nullable). */
    @JvmStatic
    fun isNullable(type: KotlinType): Boolean = type.isMarkedNullable
}
