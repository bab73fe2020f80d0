package types

/**
 * Which bound of a flexible type a subtype check uses: its lower or its upper bound.
 */
enum class SupertypesPolicy {
    /**
     * LOWER judges a flexible type by its lower bound, UPPER by its upper.
     */
    LOWER,
    UPPER,
}
