package sb

import ra.h

/**
 * The id of a class: the package it is in ([g]) and its name relative to that package (dots
 * between the names of nested classes).
 */
class b(private val packageFqName: h.FqName, private val relativeClassName: String) {
    /** The package the class is in. */
    fun g(): h.FqName = packageFqName

    override fun equals(other: Any?): Boolean =
        other is b && other.packageFqName == packageFqName && other.relativeClassName == relativeClassName

    /**
     * Combines both parts, matching equals, so equal ids always hash alike.
     */
    override fun hashCode(): Int = packageFqName.hashCode() * 31 + relativeClassName.hashCode()

    /**
     * A slash separates package and class: package a.b with class C.D prints "a.b/C.D".
     */
    override fun toString(): String = "$packageFqName/$relativeClassName"
}
