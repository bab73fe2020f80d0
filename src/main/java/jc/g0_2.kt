package jc

/**
 * A substitution of type arguments by type constructor: [g] gives the replacement argument for
 * a constructor, or null to leave it as it is.
 */
abstract class g0_2 {
    /**
     * isEmpty below returns false unless overridden, even when g returns null for every key.
     */
    abstract fun g(key: f0_2): i0_2?

    /** True when this substitution replaces nothing. */
    open fun isEmpty(): Boolean = false
}
