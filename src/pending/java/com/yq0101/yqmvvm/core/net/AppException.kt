package com.yq0101.yqmvvm.core.net

class AppException(var errCode: String, s: String?) : Exception(s) {
    constructor(error: Error) : this(error.code.toString(), error.message)

    /**
     * A null message becomes an empty string, so message is never null.
     */
    override val message: String = s ?: ""
}
