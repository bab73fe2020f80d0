package kotlin.reflect.jvm.internal.impl.load.kotlin

/** The resolver that reads Kotlin declarations from compiled class files (its name in the build). */
typealias c_2 = DeserializedDescriptorResolver
