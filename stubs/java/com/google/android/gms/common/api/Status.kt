// Stands in for Play services' Status (com.google.android.gms.common.api): the outcome of an API call.
package com.google.android.gms.common.api

import android.app.PendingIntent
import com.google.android.gms.common.ConnectionResult

/**
 * Outcome of a Play services call: [statusCode] (0 success, negative or above 0 a failure or a
 * service-specific code), an optional message, an intent that may resolve the failure, and the
 * connection result it came from.
 */
class Status(
    @JvmField val statusCode: Int,
    @JvmField val statusMessage: String?,
    @JvmField val pendingIntent: PendingIntent?,
    @JvmField val connectionResult: ConnectionResult?,
) {
    /** True when the call succeeded. */
    val isSuccess: Boolean get() = statusCode <= 0

    override fun toString(): String = "Status(statusCode=$statusCode, resolution=$pendingIntent, message=$statusMessage)"
}
