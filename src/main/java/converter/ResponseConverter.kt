package converter

import okhttp3.Response

/**
 * Turns an HTTP response into the request's result value (throws when it cannot).
 */
fun interface ResponseConverter {
    /**
     * Must return a non-null value; throw when the body cannot be converted.
     */
    fun onParse(response: Response): Any
}
