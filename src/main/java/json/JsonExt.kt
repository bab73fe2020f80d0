package json

import android.util.Log
import com.google.gson.Gson

private val gson = Gson()

/** This value as JSON text. */
fun Any?.toJson(): String = gson.toJson(this)

/** Logs [message] under [tag] (debug level), splitting long texts into Logcat-sized chunks. */
@JvmOverloads
fun printLog(message: String?, tag: String = "printLog") {
    val text = message ?: "null"
    var start = 0
    // Logcat truncates long entries, so the text goes out in 3000-character pieces: 7000
    // characters log as 3000, 3000 and 1000.
    val chunk = 3000
    // Empty text still logs one empty line, which the loop below would not do.
    if (text.isEmpty()) {
        Log.d(tag, text)
        return
    }
    while (start < text.length) {
        Log.d(tag, text.substring(start, minOf(text.length, start + chunk)))
        start += chunk
    }
}
