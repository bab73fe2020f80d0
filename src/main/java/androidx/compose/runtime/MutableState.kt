package androidx.compose.runtime

/**
 * A [State] whose [value] can also be written; the mutable primitive states extend it.
 */
@Stable
public interface MutableState<T> : State<T> {
    /**
     * This redeclares State's read-only value as writable. Reads behave the same.
     */
    override var value: T
}
