// Stands in for Play services' ConnectionResult (com.google.android.gms.common): the outcome of connecting to a service.
package com.google.android.gms.common

import android.app.PendingIntent

/**
 * Outcome of a connection attempt: [b] is the status code (0 success, 4 sign-in required, 10
 * developer error, ...), [c] the intent that may resolve the failure, [d] the error message.
 */
class ConnectionResult(
    @JvmField val b: Int,
    @JvmField val c: PendingIntent?,
    @JvmField val d: String?,
) {
    /** The status code. */
    val errorCode: Int get() = b

    /** True when the connection succeeded. */
    val isSuccess: Boolean get() = b == 0

    override fun toString(): String = "ConnectionResult(statusCode=$b, resolution=$c, message=$d)"
}
