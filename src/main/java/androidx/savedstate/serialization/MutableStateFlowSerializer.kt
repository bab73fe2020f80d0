package androidx.savedstate.serialization

/**
 * Serializer of a MutableStateFlow in saved state: the flow is saved as its current value, written
 * with [valueSerializer], and restored as a new flow holding that value.
 */
class MutableStateFlowSerializer(@JvmField val valueSerializer: Any?) : fd.b {
    override fun equals(other: Any?): Boolean =
        other is MutableStateFlowSerializer && other.valueSerializer == valueSerializer

    /**
     * This agrees with equals because both depend only on valueSerializer. A null valueSerializer
     * hashes to 0.
     */
    override fun hashCode(): Int = valueSerializer.hashCode()

    override fun toString(): String = "MutableStateFlowSerializer(valueSerializer: $valueSerializer)"
}
