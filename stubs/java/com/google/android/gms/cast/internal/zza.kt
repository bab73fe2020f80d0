// Stands in for Play services Cast's application status (com.google.android.gms.cast.internal.zza): the status text of the receiver application.
package com.google.android.gms.cast.internal

/** The receiver application's status text [a] (null when it reports none). */
class zza(@JvmField val a: String? = null)
