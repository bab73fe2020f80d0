package ra

/** Standard names of the Kotlin built-ins; [k] is the built-ins package, "kotlin". */
object h {
    /** A dot-separated fully qualified name; [c] appends a child name. */
    class FqName(private val name: String) {
        /**
         * An empty name is the root, so its child is just the child name: the root's child
         * "kotlin" gives "kotlin", not ".kotlin".
         */
        fun c(child: Any?): FqName = FqName(if (name.isEmpty()) child.toString() else "$name.$child")

        /** The parent name: without the last segment; the root name for a one-segment name. */
        fun e(): FqName = FqName(name.substringBeforeLast('.', ""))

        override fun equals(other: Any?): Boolean = other is FqName && other.name == name

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    @JvmField
    val k = FqName("kotlin")
}
