package app.initializer

/**
 * Gives the starting value of a delegated fragment field before it is set. Kinds 2 and 3 (the
 * home tab fragments' category id) start at "0", the id of the default category.
 */
class DelegateInitializer(private val kind: Int) : () -> Any? {
    /**
     * Every kind other than 2 or 3 starts as null.
     */
    override fun invoke(): Any? = when (kind) {
        2, 3 -> "0"
        else -> null
    }
}
