package d4

/**
 * The JSON null value; the single instance is [a].
 */
class j private constructor() : i_2() {
    override fun equals(other: Any?): Boolean = other is j

    /**
     * All instances are equal, so the hash depends only on the class.
     */
    override fun hashCode(): Int = j::class.java.hashCode()

    override fun toString(): String = "null"

    companion object {
        @JvmField
        val a = j()
    }
}
