package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of an int that can be both observed and modified. Usually
 * only implemented by [mutableIntStateOf] and its extensions but can be implemented to provide
 * alternative storage mechanism for int.
 *
 * @see mutableIntStateOf
 */
@Stable
public interface MutableIntState : IntState, MutableState<Int> {
    /**
     * Implementations store the int here; value reads and writes go through it.
     */
    override var intValue: Int

    /**
     * Both accessors are tagged so tooling can point callers of value at intValue.
     */
    @get:AutoboxingStateValueProperty("intValue")
    @set:AutoboxingStateValueProperty("intValue")
    override var value: Int
        /**
         * Kept explicit so value and intValue can never disagree.
         */
        @Suppress("RedundantOverride")
        get() = intValue
        @Suppress("RedundantOverride")
        set(value) { intValue = value }
}
