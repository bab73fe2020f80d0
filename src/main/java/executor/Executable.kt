package executor

/**
 * A unit of work run inside a guarded section (e.g. a database transaction); returns its result.
 */
fun interface Executable {
    /**
     * Returns whatever the work produces, null included.
     */
    fun execute(): Any?
}
