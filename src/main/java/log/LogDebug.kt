package log

import app.ext.AppLogger

/** Debug log line under [tag] (android.util.Log DEBUG). */
@JvmOverloads
fun logDebug(message: String?, tag: String = "LogDebug") {
    // Note the parameter order: message comes first, then tag.
    AppLogger.debug(message, tag)
}
