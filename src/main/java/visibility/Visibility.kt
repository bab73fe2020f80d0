package visibility

/**
 * A declaration's visibility as reported to reflection users (public, protected, internal,
 * private...), identified by its [name].
 */
open class Visibility(val name: String) {
    /**
     * Prints only the name, for example "public"; equality is still by identity.
     */
    override fun toString(): String = name
}
