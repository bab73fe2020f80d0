package com.yq0101.android.data.vm

import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * Declared open so other message screens can subclass it; adds the cursor-paged message query.
 */
open class MsgViewModel : ReqBaseViewModel() {

    /**
     * One page of messages of [msgType] after [cursorId] (null or empty for the first page); the
     * next cursor is the page's nextCursorId.
     */
    fun cloudQuery(cursorId: String?, msgType: Int, pageSize: Int) = requestInViewModel(this) {
        msgTypePageRequest(cursorId, msgType, pageSize)
    }
}
