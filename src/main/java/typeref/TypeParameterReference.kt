package typeref

/**
 * A reference to a declared type parameter: its [name] and the bound it was declared with
 * ([bound], as text), filled in by [bind] once the declaration is read.
 */
class TypeParameterReference {
    var name: String? = null
        /**
         * Only bind sets these values, so both stay null until then.
         */
        private set
    var bound: String? = null
        private set

    /**
     * Before bind, name is null and this prints an empty string; a bound gives "T : Any".
     */
    override fun toString(): String = if (bound == null) name.orEmpty() else "$name : $bound"

    companion object {
        /** Sets the name and bound of [reference]. */
        @JvmStatic
        fun bind(reference: TypeParameterReference, name: String, bound: String) {
            reference.name = name
            reference.bound = bound
        }
    }
}
