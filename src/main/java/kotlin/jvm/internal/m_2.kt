package kotlin.jvm.internal

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType

/**
 * Reflection factory (kept under this package by the build): [b] gives the Kotlin class of a Java
 * class, [j] the type of a classifier with the given type arguments (not nullable).
 */
class m_2 {
    fun b(jClass: Class<*>): KClass<*> = jClass.kotlin

    /**
     * The arguments must match the classifier's type parameters in number, or createType throws
     * IllegalArgumentException. The result is never nullable.
     */
    fun j(classifier: KClassifier, arguments: List<KTypeProjection>): KType =
        classifier.createType(arguments)
}
