package ra

/**
 * The Kotlin built-ins: [k] gives the module the built-in declarations live in.
 */
interface f_2 {
    /** The built-ins module. */
    fun k(): Module

    /** A module of declarations; [n] gives the package view of a package name. */
    interface Module {
        /**
         * Takes the package's fully qualified name; the view comes back typed only as Any.
         */
        fun n(packageFqName: h.FqName): Any
    }
}
