package app.ui.observe

import com.yq0101.yqmvvm.core.net.LoadStatusEntity

/**
 * The failure of a request as handed to a [CallbackHolder]'s error callback: the server or local
 * error [code], its [message], the [throwable] behind it (if any) and the [loadingType] the request
 * used.
 */
open class ApiResult @JvmOverloads constructor(
    @JvmField var code: String = "-1",
    @JvmField var message: String = "",
    @JvmField var throwable: Throwable? = null,
    @JvmField var loadingType: Int = 0,
) {
    /** Same as [message]. */
    val msg: String get() = message

    /** Same as [message]. */
    val errorMsg: String get() = message

    /** Same as [code]. */
    val errorCode: String get() = code

    /** Same as [code]. */
    val errCode: String get() = code

    /**
     * This leaves out throwable and loadingType, so a logged result shows only the code and
     * message.
     */
    override fun toString(): String = "ApiResult(code=$code, message=$message)"

    /**
     * from(Throwable) uses code "-1", the same as the constructor default. When the throwable's
     * message is null, it falls back to its toString().
     */
    companion object {
        /** Wraps the library's load status. */
        @JvmStatic
        fun from(status: LoadStatusEntity): ApiResult =
            ApiResult(status.code, status.message, status.throwable, status.loadingType)

        /** Wraps a failure that has no server code. */
        @JvmStatic
        fun from(error: Throwable): ApiResult =
            ApiResult("-1", error.message ?: error.toString(), error, 0)
    }
}
