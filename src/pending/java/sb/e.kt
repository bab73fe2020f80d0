package sb

/** A simple (one-segment) name of a declaration, such as a class name in a package. */
class e(private val name: String) {
    override fun equals(other: Any?): Boolean = other is e && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
