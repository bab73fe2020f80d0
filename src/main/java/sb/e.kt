package sb

/** A simple (one-segment) name of a declaration, such as a class name in a package. */
class e(private val name: String) {
    override fun equals(other: Any?): Boolean = other is e && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        /** The name [name] (a plain identifier such as a class's simple name). */
        @JvmStatic
        fun e(name: String): e = newName(name)
    }
}

/**
 * Inside the companion, e(name) would call the companion's e again. Here it means the constructor.
 */
private fun newName(name: String): e = e(name)
