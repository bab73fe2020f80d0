package androidx.savedstate.serialization

/**
 * Contextual provider of the saved-state serializers module for MutableStateFlow: given the
 * serializers of the type's arguments, builds the flow's serializer around the first one (the
 * serializer of the flow's value).
 */
fun a(typeArgumentsSerializers: List<*>): fd.b = MutableStateFlowSerializer(typeArgumentsSerializers.first())
