package com.yq0101.android.app.core.util

import androidx.lifecycle.Observer
import app.ui.observe.ApiResult
import com.yq0101.yqmvvm.core.net.LoadStatusEntity

/**
 * Observer of a request's LiveData that splits what arrives into three callbacks: [LOADING]
 * (posted when the request starts) goes to [onLoading], a failure ([ApiResult],
 * [LoadStatusEntity] or a [Throwable]) to [onError] with its numeric code (-1 when the code is not
 * a number), and anything else to [onSuccess].
 */
abstract class LiveDataObserver<T> : Observer<Any?> {

    abstract fun onLoading()

    abstract fun onError(code: Int, message: String?)

    abstract fun onSuccess(data: T)

    /**
     * The cast to T is unchecked. A value of the wrong type fails where onSuccess uses it, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (value) {
            // LOADING is a plain Any, so only that exact object matches.
            LOADING -> onLoading()
            is ApiResult -> onError(value.code.toIntOrNull() ?: -1, value.message)
            is LoadStatusEntity -> onError(value.code.toIntOrNull() ?: -1, value.message)
            is Throwable -> onError(-1, value.message)
            else -> onSuccess(value as T)
        }
    }

    companion object {
        /** Marker value a request posts first, before its result. */
        @JvmField
        val LOADING = Any()
    }
}
