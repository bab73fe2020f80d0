package builtins

import descriptors.ClassDescriptor
import types.KotlinType
import types.TypeUtils

/** Questions about Kotlin built-in types asked by the reflection code. */
object BuiltIns {
    private val PRIMITIVE_NAMES = setOf("Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double")

    /**
     * True for a non-null use of one of the eight primitive built-ins (kotlin.Int and so on), the
     * types that map to JVM primitives.
     */
    @JvmStatic
    fun isPrimitiveType(type: KotlinType): Boolean {
        // A nullable Int maps to a boxed Integer on the JVM, so it counts as not primitive.
        if (TypeUtils.isNullable(type)) return false
        val classifier = type.constructor.declarationDescriptor as? ClassDescriptor ?: return false
        // Only the simple class name is compared, not the package.
        return classifier.name.toString() in PRIMITIVE_NAMES
    }
}
