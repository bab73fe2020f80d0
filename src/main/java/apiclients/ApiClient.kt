package apiclients

import common.AccountAccessor

/** A connected client of a remote service API. */
interface ApiClient {
    /** Whether the client needs a signed-in account before it can talk to its service. */
    fun requiresSignIn(): Boolean

    /** Binds the remote service for [accessor]'s account and the given [scopes]. */
    fun getRemoteService(accessor: AccountAccessor?, scopes: Set<*>?)

    /** The scopes the client asks for by default. */
    fun getScopes(): Set<*>

    /** Closes the connection, logging [reason]. */
    fun disconnect(reason: String)

    /** Closes the connection. */
    fun disconnect() = disconnect("disconnect requested")
}
