// Stands in for RxHttp's TypeParser (rxhttp.wrapper.parse).
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A [Parser] that knows its result type: given to the constructor, or (no-argument constructor)
 * read from the subclass's generic superclass. [types] holds the type arguments.
 */
abstract class TypeParser<T> : Parser<T> {
    @JvmField
    val types: Array<Type>

    protected constructor() {
        val superType = javaClass.genericSuperclass as? ParameterizedType
            ?: throw RuntimeException("Missing type parameter.")
        types = superType.actualTypeArguments
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
