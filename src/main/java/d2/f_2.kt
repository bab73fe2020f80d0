package d2

/**
 * Creates a new, empty instance each time [a] is called (e.g. the collection a JSON value is
 * read into).
 */
fun interface f_2 {
    /**
     * Must return a new instance on each call, because callers fill it.
     */
    fun a(): Any?
}
