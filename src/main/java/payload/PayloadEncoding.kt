package payload

/** The encoding an event payload is written in, by [name] (for example "proto" or "json"). */
data class PayloadEncoding(val name: String) {
    /**
     * Replaces the data-class form: name "proto" prints Encoding{name="proto"}.
     */
    override fun toString(): String = "Encoding{name=\"$name\"}"
}
