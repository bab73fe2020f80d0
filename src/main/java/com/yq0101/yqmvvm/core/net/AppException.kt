package com.yq0101.yqmvvm.core.net

class AppException(var errCode: String, s: String?) : Exception(s) {
    constructor(error: Error) : this(error.key.toString(), error.value)

    /** Classified failure: the code and message come from [error], [e] is kept as the cause. */
    constructor(error: Error, e: Throwable?) : this(error.key.toString(), error.value) {
        if (e != null) initCause(e)
    }

    /**
     * A null message becomes an empty string, so message is never null.
     */
    override val message: String = s ?: ""
}
