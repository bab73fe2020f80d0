package kotlinx.serialization.modules

import kotlin.reflect.KClass

/**
 * Collects the serializers of a serializers module: contextual providers by class ([e]),
 * polymorphic subclass serializers by base class ([d]), and the default serializer ([c]) and
 * deserializer ([b]) providers of a base class. With allowOverwrite false, registering a second,
 * different entry for the same key throws IllegalArgumentException.
 */
class a_2 {
    /**
     * Keys may be null, because HashMap accepts a null key.
     */
    private val contextualProviders = HashMap<KClass<*>?, Any>()
    private val polymorphicSerializers = HashMap<KClass<*>?, MutableMap<KClass<*>?, fd.b?>>()
    private val defaultSerializerProviders = HashMap<KClass<*>?, Any?>()
    private val defaultDeserializerProviders = HashMap<KClass<*>?, Any?>()

    /** Registers the provider of the deserializer used for an unknown subclass name of [baseClass]. */
    fun b(baseClass: KClass<*>?, provider: Any?, allowOverwrite: Boolean) {
        put(defaultDeserializerProviders, baseClass, provider, allowOverwrite, "Default deserializers provider")
    }

    /** Registers the provider of the serializer used for an unregistered subclass of [baseClass]. */
    fun c(baseClass: KClass<*>?, provider: Any?, allowOverwrite: Boolean) {
        put(defaultSerializerProviders, baseClass, provider, allowOverwrite, "Default serializers provider")
    }

    /** Registers [serializer] for subclass [actualClass] of [baseClass]. */
    fun d(baseClass: KClass<*>?, actualClass: KClass<*>?, serializer: fd.b?, allowOverwrite: Boolean) {
        // The subclass map is created on first use for each base class and stays even if the put
        // below throws.
        val subclasses = polymorphicSerializers.getOrPut(baseClass) { HashMap() }
        put(subclasses, actualClass, serializer, allowOverwrite, "Serializer for $actualClass in the scope of $baseClass")
    }

    /** Registers the contextual serializer [provider] of [kClass]. */
    fun e(kClass: KClass<*>?, provider: Any, allowOverwrite: Boolean) {
        put(contextualProviders, kClass, provider, allowOverwrite, "Contextual serializer or serializer provider")
    }

    private fun <V> put(map: MutableMap<KClass<*>?, V>, key: KClass<*>?, value: V, allowOverwrite: Boolean, what: String) {
        val previous = map[key]
        // Registering an equal value again is allowed, and only a different value throws.
        // containsKey makes a stored null count as registered, so replacing null with a provider
        // also throws.
        if (!allowOverwrite && map.containsKey(key) && previous != value) {
            throw IllegalArgumentException("$what for $key is already registered")
        }
        // With allowOverwrite true the new value always replaces the old one.
        map[key] = value
    }
}
