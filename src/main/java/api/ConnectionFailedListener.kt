package api

import com.google.android.gms.common.ConnectionResult

/** Told when an API client could not connect. */
fun interface ConnectionFailedListener {
    /**
     * result carries the error code and any resolution for the failure.
     */
    fun onConnectionFailed(result: ConnectionResult)
}
