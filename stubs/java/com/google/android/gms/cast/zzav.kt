// Stands in for Play services Cast's device settings status (com.google.android.gms.cast.zzav): settings a receiver reports.
package com.google.android.gms.cast

/** The device settings part of a receiver's status; compared by value to notice changes. */
data class zzav(@JvmField val settings: Map<String, Any?> = emptyMap())
