package serial

import kotlin.reflect.KClass

/**
 * Serializer of values declared by an interface type ([baseClass]): the actual class is chosen
 * at run time, so the value is written together with its class name.
 */
class InterfaceSerializer(@JvmField val baseClass: KClass<*>) {
    /**
     * Two serializers are equal when built for the same interface, and hashCode matches.
     */
    override fun equals(other: Any?): Boolean = other is InterfaceSerializer && other.baseClass == baseClass

    override fun hashCode(): Int = baseClass.hashCode()

    override fun toString(): String = "InterfaceSerializer(baseClass: ${baseClass.qualifiedName})"
}
