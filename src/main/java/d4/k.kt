package d4

/**
 * A JSON object: its members by name in insertion order ([a]; absent values are stored as
 * [j.a], never as null).
 */
class k : i_2() {
    @JvmField
    val a = Members()

    /** Member map; [d] is the member count. */
    class Members : LinkedHashMap<String, i_2>() {
        val d: Int
            get() = size
    }

    /**
     * Equal when the members are equal; LinkedHashMap equality ignores insertion order.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is k && other.a == a)

    override fun hashCode(): Int = a.hashCode()
}
