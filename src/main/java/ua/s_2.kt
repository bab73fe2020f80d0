package ua

/**
 * Helpers for [z_2] package fragment providers.
 */
object s_2 {
    /** All package fragments [provider] has for package [packageFqName]. */
    @JvmStatic
    fun d(provider: z_2, packageFqName: Any?): List<Any?> {
        val result = ArrayList<Any?>()
        // A fresh list is made on each call; it stays empty when the provider adds nothing.
        provider.collectPackageFragments(packageFqName, result)
        return result
    }
}
