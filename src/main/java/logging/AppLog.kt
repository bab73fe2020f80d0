package logging

import app.ext.AppLogger

/** App log entry point: one message at DEBUG level under the app tag (or [tag]). */
object AppLog {
    @JvmStatic
    @JvmOverloads
    fun log(message: String?, tag: String? = null) {
        // No level is passed here, so the level AppLogger uses by default applies.
        AppLogger.log(message, tag)
    }
}
