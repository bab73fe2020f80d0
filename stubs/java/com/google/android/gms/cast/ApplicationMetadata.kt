// Stands in for Play services Cast's ApplicationMetadata (com.google.android.gms.cast): the receiver application that is running.
package com.google.android.gms.cast

/** What a receiver reports about the application running on it (its id and name). */
class ApplicationMetadata(@JvmField val applicationId: String? = null, @JvmField val name: String? = null) {
    override fun equals(other: Any?): Boolean =
        other is ApplicationMetadata && other.applicationId == applicationId && other.name == name

    override fun hashCode(): Int = (applicationId?.hashCode() ?: 0) * 31 + (name?.hashCode() ?: 0)

    override fun toString(): String = "ApplicationMetadata(applicationId=$applicationId, name=$name)"
}
