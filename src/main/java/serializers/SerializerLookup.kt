package serializers

import loader.ImageLoader
import platform.ClassSupport
import serial.InterfaceSerializer
import serialmodules.SerialModules
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Finds serializers for types (by class, with their type arguments). */
object SerializerLookup {

    /**
     * Serializer of a generic class [kClass] applied to [typeArguments] (their serializers, in
     * order); [elementClass] is the element class of an array, [base] the serializer registered
     * for the class itself (null for the built-in collection types).
     */
    data class Parametrized(
        val kClass: KClass<*>,
        val typeArguments: List<Any?>,
        val elementClass: Any? = null,
        val base: Any? = null,
    )

    /** The nullable form of [serializer]: it also accepts and writes null. */
    data class Nullable(val serializer: Any)

    /**
     * The serializer of each of [types] (KType): one registered in [module], in the serializer
     * registry, or, for an interface, a polymorphic one. A type without a serializer throws when
     * [failOnMissing], and makes the whole result null otherwise.
     */
    @JvmStatic
    fun serializersFor(module: SerialModules, types: List<*>, failOnMissing: Boolean): List<Any?>? {
        val result = ArrayList<Any?>(types.size)
        for (type in types) {
            // Each entry must be a KType, or the cast throws ClassCastException.
            val kType = type as KType
            val serializer = serializerFor(module, kType)
            if (serializer == null) {
                if (failOnMissing) {
                    throw IllegalArgumentException("Serializer for class '${kType.classifier}' is not found.")
                }
                // One missing serializer makes the whole list null, even when others were found.
                return null
            }
            // A nullable type gets a wrapped serializer: String? gives Nullable of String's
            // serializer.
            result.add(if (kType.isMarkedNullable) Nullable(serializer) else serializer)
        }
        return result
    }

    private fun serializerFor(module: SerialModules, type: KType): Any? {
        // Type parameters and other non-class classifiers have no serializer here.
        val kClass = type.classifier as? KClass<*> ?: return null
        // Star projections have no type and are dropped, so List<*> counts as having no arguments.
        val arguments = type.arguments.mapNotNull { it.type }
        if (arguments.isNotEmpty()) {
            // Arguments never throw. A missing one makes this type null, and the caller then
            // throws or returns a null list.
            val argumentSerializers = serializersFor(module, arguments, false) ?: return null
            // The element class comes from the first argument and is evaluated only for arrays.
            return parametrizedSerializer(kClass, argumentSerializers) { arguments[0].classifier }
        }
        // The module's contextual serializer is tried first, then the registry, then a polymorphic
        // one for interfaces.
        return module.getContextual(kClass)
            ?: ImageLoader.lookup(kClass)
            ?: if (ClassSupport.isPolymorphic(kClass)) InterfaceSerializer(kClass) else null
    }

    /**
     * Serializer of generic [kClass] with the argument [serializers]: lists, sets, maps, map
     * entries, pairs, triples and arrays are built in; another class needs a registered
     * serializer, else the result is null. [elementClassifier] gives an array's element class.
     */
    @JvmStatic
    fun parametrizedSerializer(
        kClass: KClass<*>,
        serializers: List<*>,
        elementClassifier: () -> Any?,
    ): Any? {
        val javaClass = kClass.java
        val builtIn = javaClass.isArray ||
            Collection::class.java.isAssignableFrom(javaClass) ||
            Map::class.java.isAssignableFrom(javaClass) ||
            javaClass == Pair::class.java || javaClass == Triple::class.java ||
            javaClass == Map.Entry::class.java
        return when {
            // Arrays are checked before the other built-ins, and only they get an element class.
            javaClass.isArray -> Parametrized(kClass, ArrayList(serializers), elementClassifier())
            builtIn -> Parametrized(kClass, ArrayList(serializers))
            else -> ImageLoader.lookup(kClass)?.let { Parametrized(kClass, ArrayList(serializers), base = it) }
        }
    }
}
