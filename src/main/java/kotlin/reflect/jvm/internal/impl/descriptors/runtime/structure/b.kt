package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure

import ra.h

/** A Java class seen through reflection (kept under this package by the build); [a] is the class. */
class b(@JvmField val a: Class<*>) {
    /** The class's fully qualified name, with dots between a nested class and its outer class. */
    fun d(): h.FqName = h.FqName(a.name.replace('$', '.'))
}
