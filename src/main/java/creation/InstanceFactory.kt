package creation

/**
 * Makes a new instance of one type each time [a] is called (a Gson object constructor).
 */
fun interface InstanceFactory {
    /**
     * Each call must return a distinct new object, never a shared one.
     */
    fun a(): Any?
}
