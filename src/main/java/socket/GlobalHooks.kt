package socket

/** Process-wide hooks and checks shared by the platform helpers. */
object GlobalHooks {
    /** Told once whether the last image check found no failures; cleared after use. */
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null

    /** Throws NullPointerException naming the index of the first null among the first [count] [elements]. */
    @JvmStatic
    fun checkElements(count: Int, elements: Array<Any?>) {
        // count must not exceed elements.size, or this throws ArrayIndexOutOfBoundsException
        // before finding a null.
        for (i in 0 until count) {
            if (elements[i] == null) throw NullPointerException("at index $i")
        }
    }
}
