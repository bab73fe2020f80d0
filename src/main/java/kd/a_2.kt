package kd

/** Contextual serializer provider that always gives [serializer], whatever the type arguments. */
class a_2(@JvmField val serializer: fd.b) {
    /**
     * The type arguments' serializers are ignored, and the same serializer is always returned.
     */
    fun invoke(typeArgumentsSerializers: List<*>): fd.b = serializer
}
