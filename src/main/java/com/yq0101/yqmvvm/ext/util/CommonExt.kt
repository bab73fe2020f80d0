package com.yq0101.yqmvvm.ext.util

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.yq0101.yqmvvm.core.appContext
import com.yq0101.yqmvvm.core.net.AppException
import com.yq0101.yqmvvm.core.net.Error
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException

/** Tag of the library's log lines when the caller names none. */
private const val DEFAULT_TAG = "yqmvvm"

/**
 * Created on first use, which is the first toast from a background thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** A string resource of the app, formatted with [formatArgs] when given. */
fun getStringExt(@StringRes id: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) appContext.getString(id) else appContext.getString(id, *formatArgs)

/** A colour resource of the app as an ARGB int. */
fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

/** Shows [message] as a short Toast; callable from any thread. Blank messages are skipped. */
fun toast(message: CharSequence?) {
    // Null, empty and whitespace-only messages show nothing.
    if (message.isNullOrBlank()) return
    // A Toast needs a Looper thread, so calls from other threads are posted to the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    } else {
        mainHandler.post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    }
}

/** Shows this text as a short Toast. */
@JvmName("toastText")
fun String?.toast() = toast(this as CharSequence?)

/** Debug log line. */
fun logD(message: String?, tag: String = DEFAULT_TAG) {
    // A null message is logged as the text "null", so Log never receives null.
    Log.d(tag, message ?: "null")
}

/** Error log line. */
fun logE(message: String?, tag: String = DEFAULT_TAG) {
    Log.e(tag, message ?: "null")
}

/** Logs this text as a debug line. */
@JvmName("logDText")
fun String?.logD(tag: String = DEFAULT_TAG) = logD(this, tag)

/** Logs this text as an error line. */
@JvmName("logEText")
fun String?.logE(tag: String = DEFAULT_TAG) = logE(this, tag)

/** True when the running app is a debuggable build. */
fun isApkInDebug(context: Context = appContext): Boolean =
    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/** The system connectivity service, or null when unavailable. */
fun Context.getConnectivityManager(): ConnectivityManager? =
    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

/** Hides the soft keyboard shown for this activity's focused view. */
fun Activity.hideOffKeyboard() {
    // Without an input method service this does nothing.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    // With no focused view, the decor view's window token is used instead. With no window, nothing
    // happens.
    val view = currentFocus ?: window?.decorView ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Last click time per view, shared by [clickNoRepeat]. */
private var lastClickTime = 0L

/**
 * Click listener that ignores a click coming within [interval] ms of the previous accepted one
 * (on any view using it), so a double tap does not run [action] twice.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Zero means no click has been accepted yet, so the first click always runs. Example: with
        // interval 500 and a click accepted at 1000, a click at 1400 is dropped and one at 1500
        // runs. Dropped clicks do not move lastClickTime.
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

/**
 * Error code of a request failure: the server code of an AppException, otherwise the code of the
 * failure's kind (network, timeout, parse ...).
 */
fun getCode(e: Throwable?): String = when (e) {
    is AppException -> e.errCode
    else -> errorOf(e).key.toString()
}

/**
 * Message of a request failure, fit to show the user: the server message of an AppException,
 * otherwise the text for the failure's kind.
 */
fun getMsg(e: Throwable?): String = when (e) {
    is AppException -> e.message
    else -> errorOf(e).value
}

/**
 * Anything not listed, including null, maps to Error.UNKNOWN. getCode uses the key of the result
 * and getMsg its value.
 */
private fun errorOf(e: Throwable?): Error = when (e) {
    is JsonParseException, is JSONException, is android.net.ParseException, is MalformedJsonException -> Error.PARSE_ERROR
    is ConnectException -> Error.NETWORK_ERROR
    is SSLException -> Error.SSL_ERROR
    is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException, is UnknownHostException -> Error.TIMEOUT_ERROR
    else -> Error.UNKNOWN
}
