package api

import android.os.Bundle

/** Told when an API client has connected or its connection was suspended. */
interface ConnectionCallbacks {
    /**
     * connectionHint is nullable; the client may pass no extra data.
     */
    fun onConnected(connectionHint: Bundle?)

    fun onConnectionSuspended(cause: Int)
}
