package kotlin.reflect.jvm.internal.impl.descriptors.impl

/** A module descriptor as seen by descriptor visitors (kept under this package by the build). */
interface a_2
