@file:JvmName("RouteArguments")

package androidx.navigation.serialization

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import fd.RouteArgSerializer

/**
 * Fills [builder] for argument [index] of the route [path] generated from [serializer]: its
 * NavType is the one [typeMap] holds for that argument; an argument with none gets [UNKNOWN]
 * (stored as nothing, read back as null) and is nullable.
 */
fun c(
    serializer: RouteArgSerializer,
    index: Int,
    typeMap: Map<*, *>,
    path: String,
    builder: NavArgumentBuilder,
) {
    // typeMap is looked up by the argument index as a boxed Int. A value that is not a NavType
    // counts as missing.
    val type = typeMap[index] as? NavType<*>
    if (type == null) {
        // nullable is forced only on this path. With a mapped type, the builder's nullability is
        // left as it was.
        builder.type = UNKNOWN
        builder.nullable = true
    } else {
        builder.type = type
    }
}
