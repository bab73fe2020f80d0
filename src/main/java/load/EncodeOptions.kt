package load

/**
 * Options an encoder is given when writing data to a file (name to value).
 */
class EncodeOptions {
    private val values = HashMap<String, Any?>()

    /**
     * An unset name and a name set to null both give null.
     */
    operator fun get(name: String): Any? = values[name]

    operator fun set(name: String, value: Any?) {
        values[name] = value
    }
}
