package p8

/**
 * Shared no-op marker; reading [a] only loads the class (the crash popup's cancel action does
 * that and then returns Unit).
 */
object b {
    /**
     * Holds Unit, so a read of it can serve as a Unit result.
     */
    @JvmField
    val a: Any = Unit
}
