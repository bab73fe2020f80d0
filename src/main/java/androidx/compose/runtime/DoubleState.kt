package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of a double value. Usually only implemented by
 * [mutableDoubleStateOf] and all of its specialized extensions.
 *
 * @see mutableDoubleStateOf
 */
@Stable
public interface DoubleState : State<Double> {
    /**
     * Read this instead of value to get the double without boxing it.
     */
    public val doubleValue: Double

    /**
     * value only forwards to doubleValue; the annotation points tooling at the unboxed property.
     */
    @Suppress("RedundantOverride")
    @get:AutoboxingStateValueProperty("doubleValue")
    override val value: Double get() = doubleValue
}
