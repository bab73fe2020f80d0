package castapi

/**
 * Receives the Cast service's status callbacks for [client]; the updates are applied to the
 * client's state on the main thread.
 */
class CastClientListener(@JvmField val client: CastClientImpl)
