package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * An interface for a state of a Long value. Usually only implemented by [mutableLongStateOf] and all
 * of its specialized extensions.
 *
 * @see mutableLongStateOf
 */
@Stable
public interface LongState : State<Long> {
    /**
     * Read this instead of value to get the long without boxing it.
     */
    public val longValue: Long

    /**
     * value only forwards to longValue; the annotation points tooling at the unboxed property.
     */
    @Suppress("RedundantOverride")
    @get:AutoboxingStateValueProperty("longValue")
    override val value: Long get() = longValue
}
