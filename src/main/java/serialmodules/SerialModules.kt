package serialmodules

import kotlin.reflect.KClass

/** Serializers registered for use by context, by class; [EMPTY] has none. */
class SerialModules(private val contextual: Map<KClass<*>, Any> = emptyMap()) {

    /** The serializer registered for [kClass], or null. */
    fun getContextual(kClass: KClass<*>): Any? = contextual[kClass]

    companion object {
        /**
         * JvmField makes EMPTY a plain static field for Java callers.
         */
        @JvmField
        val EMPTY = SerialModules()
    }
}
