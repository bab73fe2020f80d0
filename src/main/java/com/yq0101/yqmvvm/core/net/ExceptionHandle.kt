/*
 * Maps any throwable to an AppException built from one of the Error kinds plus the original cause.
 * The branches are tried from top to bottom, and the first matching type wins.
 */
package com.yq0101.yqmvvm.core.net

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONException

object ExceptionHandle {
    fun handleException(e: Throwable?): AppException {
        return when(e){
            // A null throwable becomes UNKNOWN with no cause.
            null -> AppException(Error.UNKNOWN, e)
            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> AppException(Error.PARSE_ERROR, e)
            is ConnectException -> AppException(Error.NETWORK_ERROR, e)
            is SSLException -> AppException(Error.SSL_ERROR, e)
            is SocketTimeoutException,
            is TimeoutException,
            is TimeoutCancellationException -> AppException(Error.TIMEOUT_ERROR, e)
            is UnknownHostException -> AppException(Error.TIMEOUT_ERROR, e)
            else -> if(e is AppException) e else AppException(Error.UNKNOWN, e)
        }
    }
}
