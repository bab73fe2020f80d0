package app.transport.retry

import app.transport.backend.BackendResponse
import app.util.holder.ValueTriple

/**
 * Sends one upload request — (URL, payload, API key or null) — and reports the backend's answer;
 * redirects and retries are decided by the caller from the returned [BackendResponse].
 */
interface ResponseHandler {
    /**
     * The triple holds, in order, the URL, the payload and the API key (null when none).
     */
    fun sendRequest(request: ValueTriple): BackendResponse
}
