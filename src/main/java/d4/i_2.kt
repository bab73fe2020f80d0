package d4

/**
 * A JSON value (object, array, primitive or null). [j] gives it as a string; values without a
 * string form throw UnsupportedOperationException.
 */
abstract class i_2 {
    /**
     * Subclasses with a string form override this; the exception names the subclass.
     */
    open fun j(): String = throw UnsupportedOperationException(javaClass.simpleName)
}
