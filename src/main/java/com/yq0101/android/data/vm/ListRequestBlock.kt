package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

/**
 * Sets up a request on a list of ids for requestInViewModel; [kind] selects the request.
 * Kind 3 deletes the messages [ids] of the message aggregate [type] (loading dialog shown).
 */
class ListRequestBlock(
    private val ids: List<String>,
    private val type: Int,
    private val kind: Int,
) : (ViewStateHolder) -> Unit {
    override fun invoke(holder: ViewStateHolder) {
        when (kind) {
            3 -> {
                // Message ids are numeric on the server; ids that are not numbers are left out.
                val messageIds = ArrayList(ids.mapNotNull { it.toLongOrNull() })
                // The request is only stored here; it runs when the holder calls action. If no id
                // is numeric, an empty list is still sent.
                holder.action = { msgDeleteRequest(messageIds, type) }
                // 1 is the state that shows the loading dialog.
                holder.state = 1
            }
            else -> throw IllegalArgumentException("ListRequestBlock: unknown kind $kind")
        }
    }
}
