package apiconnect

import com.google.android.gms.common.ConnectionResult

/** One API's connection as the API manager tracks it; told when connecting fails. */
interface ApiConnection {
    /**
     * error may be null; a failed sign-in passes only the result.
     */
    fun onConnectionFailed(result: ConnectionResult, error: Exception?)
}
