package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of a long that can be both observed and modified. Usually
 * only implemented by [mutableLongStateOf] and its extensions but can be implemented to provide
 * alternative storage mechanism for long.
 *
 * @see mutableLongStateOf
 */
@Stable
public interface MutableLongState : LongState, MutableState<Long> {
    /**
     * Implementations store the long here; value reads and writes go through it.
     */
    override var longValue: Long

    /**
     * Both accessors are tagged so tooling can point callers of value at longValue.
     */
    @get:AutoboxingStateValueProperty("longValue")
    @set:AutoboxingStateValueProperty("longValue")
    override var value: Long
        /**
         * Kept explicit so value and longValue can never disagree.
         */
        @Suppress("RedundantOverride")
        get() = longValue
        @Suppress("RedundantOverride")
        set(value) { longValue = value }
}
