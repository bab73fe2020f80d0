package ua

/**
 * Provides the package fragments (the parts of a package's contents) for a package name.
 */
interface z_2 {
    /** Adds the fragments of package [packageFqName] to [result]. */
    fun collectPackageFragments(packageFqName: Any?, result: MutableCollection<Any?>)
}
