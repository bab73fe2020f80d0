package provider

/** Provides an instance on demand; whether each call builds a new one is up to the provider. */
interface InstanceProvider {
    /**
     * The result is nullable, so callers must check it before use.
     */
    fun get(): Any?
}
