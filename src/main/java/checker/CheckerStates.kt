package checker

/**
 * Settings of one subtype check between Kotlin types: whether error types count as equal to
 * anything, and the type-system context used (null = the default one). [create] mirrors the
 * defaulting constructor call of the type checker: [defaultsMask] tells which values were left at
 * their defaults.
 */
class CheckerStates private constructor(
    @JvmField val isErrorTypeEqualsToAnything: Boolean,
    @JvmField val typeSystemContext: Any?,
    @JvmField val defaultsMask: Int
) {
    companion object {
        /**
         * Values are stored as given; defaultsMask is only recorded, not applied here.
         */
        @JvmStatic
        fun create(isErrorTypeEqualsToAnything: Boolean, typeSystemContext: Any?, defaultsMask: Int): CheckerStates =
            CheckerStates(isErrorTypeEqualsToAnything, typeSystemContext, defaultsMask)
    }
}
