package kotlin.reflect.jvm.internal.impl.load.java.lazy

import ra.h

/**
 * Gives the lazily built package fragment of a Java package (kept under this package by the
 * build); [c] returns null for a package that has no Java classes.
 */
interface c_2 {
    /**
     * Null means fqName has no Java classes. It does not signal a lookup error.
     */
    fun c(fqName: h.FqName): Any?
}
