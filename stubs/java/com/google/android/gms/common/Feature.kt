// Stands in for Play services' Feature (com.google.android.gms.common): a named, versioned API feature a call needs.
package com.google.android.gms.common

/** An API feature by [name] and [version] that a remote call requires of the service. */
class Feature(@JvmField val name: String, @JvmField val version: Long) {
    override fun equals(other: Any?): Boolean = other is Feature && other.name == name && other.version == version

    override fun hashCode(): Int = name.hashCode() * 31 + version.hashCode()

    override fun toString(): String = "Feature(name=$name, version=$version)"
}
