package inject

/** A [ValueFactory] that always supplies the same [value] (e.g. the application context). */
class FixedValue(@JvmField val value: Any?) : ValueFactory {
    /**
     * Gives the same reference on every call; nothing is created.
     */
    override fun get(): Any? = value
}
