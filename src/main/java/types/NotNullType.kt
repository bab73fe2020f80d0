package types

/**
 * [original] made definitely not null (`T & Any`). [useCorrectedNullability] records whether the
 * corrected nullability rules for type parameters were in effect when it was made.
 */
class NotNullType(val original: ResolvedType, val useCorrectedNullability: Boolean) : ResolvedType {
    /**
     * Shares the original's constructor, so lookups of the classifier see the underlying type.
     */
    override fun typeConstructor(): ResolvedType.TypeConstructorRef = original.typeConstructor()

    /**
     * This is never marked nullable, whatever the original's nullability.
     */
    override val isMarkedNullable: Boolean
        get() = false

    /** Still not null when asked for non-null; otherwise the nullable original. */
    override fun withNullability(nullable: Boolean): ResolvedType =
        if (nullable) original.withNullability(true) else this

    override fun toString(): String = "$original & Any"
}
