package kotlin.jvm.internal

import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.jvmErasure

/**
 * Reflection entry point (kept under this package by the build): [a] is the shared factory, and
 * [a] with a class gives that class's type with no type arguments, not nullable.
 */
object l {
    @JvmField
    val a: m_2 = m_2()

    /**
     * For a generic class this throws IllegalArgumentException, because createType needs one
     * argument per type parameter.
     */
    @JvmStatic
    fun a(jClass: Class<*>): KType = jClass.kotlin.createType()
}
