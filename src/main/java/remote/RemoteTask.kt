package remote

/**
 * A call made against a connected remote service client: [onSessionResult] runs it with the
 * [client] and completes the [task] (a `tasks.TaskSource`) with its result.
 */
interface RemoteTask {
    fun onSessionResult(occurred: Any?, result: Any?)
}
