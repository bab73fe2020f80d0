package api

/** A client built by an API's client builder: it connects to its service and disconnects again. */
interface SessionLogger {
    fun connect()

    /**
     * Closes the service connection that connect opened for this client.
     */
    fun disconnect()
}
