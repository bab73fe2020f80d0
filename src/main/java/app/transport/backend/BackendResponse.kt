package app.transport.backend

import java.net.URL

/**
 * Outcome of one upload request: the HTTP [status], where to send it again after a redirect
 * ([redirectUrl]) and how long the server asks to wait before the next request.
 */
data class BackendResponse(
    @JvmField val status: Int,
    @JvmField val redirectUrl: URL?,
    @JvmField val nextRequestWaitMillis: Long,
)
