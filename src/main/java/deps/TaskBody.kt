package deps

/**
 * Body of a remote API call: runs against the connected [client] and completes [result].
 */
fun interface TaskBody {
    /**
     * The body completes result itself; nothing is returned.
     */
    fun accept(client: Any?, result: Any?)
}
