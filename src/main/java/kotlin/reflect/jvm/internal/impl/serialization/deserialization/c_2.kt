package kotlin.reflect.jvm.internal.impl.serialization.deserialization

/**
 * A package fragment whose declarations are read from serialized metadata (kept under this
 * package by the build); [j] finds the metadata of its classes.
 */
class c_2(@JvmField val j: fc.g)
