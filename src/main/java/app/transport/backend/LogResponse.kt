package app.transport.backend

import org.json.JSONObject
import java.io.Reader

/**
 * The upload backend's answer body: how long the server asks to wait before the next request.
 */
class LogResponse(@JvmField val nextRequestWaitMillis: Long) {
    companion object {
        /**
         * Reads the JSON body from [reader]. The wait may come as a number or as a numeric string;
         * a missing or unreadable value counts as 0 (no wait).
         */
        @JvmStatic
        fun parse(reader: Reader): LogResponse {
            val text = reader.readText()
            // A blank body means no wait. A non-blank body that is not a JSON object makes
            // JSONObject throw.
            val wait = if (text.isBlank()) 0L else JSONObject(text).optLong("nextRequestWaitMillis", 0L)
            return LogResponse(wait)
        }
    }
}
