package kotlin.reflect.jvm.internal.impl.descriptors.impl

/**
 * A variable descriptor (a local variable or a value parameter) as seen by descriptor visitors
 * (kept under this package by the build).
 */
interface c_2
