package app.lang

/**
 * The "nothing to return" value of callbacks whose result type is Any; [INSTANCE] is the same
 * object, so Java and Kotlin callers may write either form.
 */
object UnitValue {
    /** This object. */
    val INSTANCE: UnitValue get() = this
}
