package guard

/** A unit of work that runs (usually inside a guard such as a database transaction) and returns its result. */
fun interface Executable {
    /**
     * Result may be null; nothing here constrains its type.
     */
    fun execute(): Any?
}
