package com.yq0101.yqmvvm.core.data

import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.ext.util.getStringExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Parameters of [requestFlow]: the flow to run, the loading display (0 none, 1 dialog, 2 page
 * state) with its message, and the buffer of the returned shared flow.
 */
class FlowRequestParameterDsl<T> {
    /**
     * By default the flow completes without emitting anything.
     */
    var onRequest: CoroutineScope.() -> Flow<T> = { emptyFlow() }
    var loadingType: Int = 0
    /**
     * Resolved from resources when the object is created.
     */
    var loadingMessage: String = getStringExt(R.string.helper_loading_tip)

    /** Results kept for collectors that subscribe late. */
    var replay: Int = 1
    /**
     * Extra buffer slots beyond replay.
     */
    var extraBufferCapacity: Int = 0
}
