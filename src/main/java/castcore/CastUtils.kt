package castcore

/** Small helpers of the Cast client code. */
object CastUtils {
    /** Null-safe equality: two nulls are equal, a null never equals a value. */
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = if (a == null) b == null else a == b
}
