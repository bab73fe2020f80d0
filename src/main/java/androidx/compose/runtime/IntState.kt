package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of a Int value. Usually only implemented by [mutableIntStateOf] and all
 * of its specialized extensions.
 *
 * @see mutableIntStateOf
 */
@Stable
public interface IntState : State<Int> {
    /**
     * Read this instead of value to get the int without boxing it.
     */
    public val intValue: Int

    /**
     * value only forwards to intValue; the annotation points tooling at the unboxed property.
     */
    @Suppress("RedundantOverride")
    @get:AutoboxingStateValueProperty("intValue")
    override val value: Int get() = intValue
}
