package platform

import kotlin.reflect.KClass

/** Class questions of the serializer lookup. */
object ClassSupport {
    /** An interface has no serializer of its own and is serialized polymorphically. */
    @JvmStatic
    fun isPolymorphic(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
