package apiconnect

import apiclients.ApiClient
import com.google.android.gms.common.ConnectionResult
import common.AccountAccessor
import java.util.concurrent.ConcurrentHashMap

/**
 * Connection state of one API client: whether it [connected], and the account accessor and scopes
 * a sign-in delivered (the remote service is requested once both are known).
 */
class ClientConnectionCallback(
    @JvmField val manager: Manager,
    @JvmField val client: ApiClient,
    @JvmField val apiKey: Any?,
) {
    @JvmField
    var connected: Boolean = false

    @JvmField
    var accountAccessor: AccountAccessor? = null

    @JvmField
    var scopes: Set<*>? = null

    /** A failed sign-in fails the client's connection. */
    fun onSignInFailed(result: ConnectionResult) {
        // Looked up by apiKey; when no connection is registered under it, nothing is told.
        manager.connections[apiKey]?.onConnectionFailed(result, null)
    }

    /** The API manager's table of live connections, by API key. */
    class Manager {
        @JvmField
        val connections: MutableMap<Any?, ApiConnection> = ConcurrentHashMap()
    }
}
