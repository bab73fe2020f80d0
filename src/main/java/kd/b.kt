package kd

/**
 * Contextual serializer provider that builds the serializer from the serializers of the type's
 * arguments with [provider].
 */
class b(@JvmField val provider: ((List<*>) -> Any?)?) {
    /**
     * Null when no provider is set or when the provider itself returns null.
     */
    fun invoke(typeArgumentsSerializers: List<*>): Any? = provider?.invoke(typeArgumentsSerializers)
}
