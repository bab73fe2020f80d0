package apiconnect

import apiclients.ApiClient

/**
 * Runs the sign-in for a client connection: [signInClient] performs it, [callback] gets the
 * account accessor and [scopes] on success or the failure.
 */
class SignInCoordinator(
    @JvmField val callback: ClientConnectionCallback,
    @JvmField val signInClient: ApiClient,
    @JvmField var scopes: Set<*>?,
)
