package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of a float that can be both observed and modified. Usually only
 * implemented by [mutableFloatStateOf] and its extensions but can be implemented to provide
 * alternative storage mechanism for float.
 *
 * @see mutableFloatStateOf
 */
@Stable
public interface MutableFloatState : FloatState, MutableState<Float> {
    /**
     * Implementations store the float here; value reads and writes go through it.
     */
    override var floatValue: Float

    /**
     * Both accessors are tagged so tooling can point callers of value at floatValue.
     */
    @get:AutoboxingStateValueProperty("floatValue")
    @set:AutoboxingStateValueProperty("floatValue")
    override var value: Float
        /**
         * Kept explicit so value and floatValue can never hold different numbers.
         */
        @Suppress("RedundantOverride")
        get() = floatValue
        @Suppress("RedundantOverride")
        set(value) { floatValue = value }
}
