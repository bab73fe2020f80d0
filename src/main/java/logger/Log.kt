package logger

import android.util.Log
import app.ext.AppLogger

/** Logs [message] under [tag] at the android.util.Log priority [level]; an empty tag uses the app tag. */
@JvmOverloads
fun log(message: String?, tag: String? = null, level: Int = Log.DEBUG) {
    // Tag and level are passed through as given; this function does no defaulting of its own.
    AppLogger.log(message, tag, level)
}
