package com.yq0101.yqmvvm.core.data

import com.yq0101.yqmvvm.core.net.LoadStatusEntity

/**
 * Outcome of a flow request: the data, or the load status of the failure.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    /**
     * Typed as Nothing, so an Error fits an ApiResult of any T.
     */
    data class Error(val loadStatus: LoadStatusEntity) : ApiResult<Nothing>()
}

/**
 * Handlers for an observed [ApiResult]. Set them as properties, or call [onSuccess] / [onError]
 * with a block inside the observe builder.
 */
class ApiResultObserver<T> {
    /**
     * Does nothing by default.
     */
    var onSuccess: (T) -> Unit = {}

    /** When null, failures of requests that showed loading are toasted instead. */
    var onError: ((LoadStatusEntity) -> Unit)? = null

    /**
     * Replaces the current handler; the last call wins.
     */
    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    fun onError(block: (LoadStatusEntity) -> Unit) {
        onError = block
    }
}
