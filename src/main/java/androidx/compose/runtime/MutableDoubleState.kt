package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of a double which can be both observed and modified. Usually
 * only implemented by [mutableDoubleStateOf] and its extensions but can be implemented to provide
 * alternative storage mechanism for doubles.
 *
 * @see mutableDoubleStateOf
 */
@Stable
public interface MutableDoubleState : DoubleState, MutableState<Double> {
    /**
     * Implementations store the double here; value reads and writes go through it.
     */
    override var doubleValue: Double

    /**
     * Both accessors are tagged so tooling can point callers of value at doubleValue.
     */
    @get:AutoboxingStateValueProperty("doubleValue")
    @set:AutoboxingStateValueProperty("doubleValue")
    override var value: Double
        /**
         * Kept explicit so value and doubleValue can never hold different numbers.
         */
        @Suppress("RedundantOverride")
        get() = doubleValue
        @Suppress("RedundantOverride")
        set(value) { doubleValue = value }
}
