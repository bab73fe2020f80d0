package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of a float value. Usually only implemented by [mutableFloatStateOf] and
 * all of its specialized extensions.
 *
 * @see mutableFloatStateOf
 */
@Stable
public interface FloatState : State<Float> {
    /**
     * Read this instead of value to get the float without boxing it.
     */
    public val floatValue: Float

    /**
     * value only forwards to floatValue; the annotation points tooling at the unboxed property.
     */
    @Suppress("RedundantOverride")
    @get:AutoboxingStateValueProperty("floatValue")
    override val value: Float get() = floatValue
}
