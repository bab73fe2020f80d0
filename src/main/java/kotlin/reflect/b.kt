package kotlin.reflect

import java.lang.reflect.Type
import kotlin.reflect.jvm.javaType

/** Type helpers (kept under this package by the build): [d] gives the Java type of a Kotlin type. */
object b {
    /**
     * Type arguments are kept, so List<String> becomes a parameterized Java type and not a raw
     * List.
     */
    @JvmStatic
    fun d(type: KType): Type = type.javaType
}
