package androidx.compose.runtime

/**
 * A value holder read through [value]; the primitive states (IntState, DoubleState, ...) extend
 * it. Only the member those interfaces use is declared.
 */
@Stable
public interface State<out T> {
    /**
     * T is covariant (out), so a State<Int> can be used where a State<Any> is expected.
     */
    public val value: T
}
