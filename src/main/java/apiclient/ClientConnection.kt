package apiclient

import apiclients.ApiClient

/**
 * A pending piece of work on an API client's connection: [execute] runs it; [client] is the
 * client it belongs to (disconnected when the user signs out).
 */
class ClientConnection(
    @JvmField val client: ApiClient,
    private val work: Runnable,
) {
    /**
     * Runs the work at once on the calling thread.
     */
    fun execute() = work.run()
}
