package com.yq0101.android.data.model.entity

/**
 * Paging envelope that carries both page-number fields and cursor fields, so one type serves
 * either kind of endpoint.
 */
data class ApiPagerResponse<T>(
    var records: ArrayList<T> = arrayListOf(),
    var current: Int = 0,
    var over: Boolean = false,
    var pages: Int = 0,
    var size: Int = 0,
    var total: Int = 0,
    var totalStr: String? = "",
    var replyCount: Int = 0,
    var replyCountFormat: String? = null,
    var nextCursorId: String? = "",
    var nextCursorScore: String? = "",
    var nextCursorIsTop: String? = "",
    var hiddenTotal: Long = 0,
    var hasNext: Boolean = false,
    var refresh: Boolean = false
){
    val pageData get() = records

    /**
     * Prefers the server's formatted count and falls back to the raw number, for example 12
     * becomes "12".
     */
    val replyNum get() =replyCountFormat ?: "$replyCount"

    // Page-based paging when the page count is known, cursor-based otherwise
    fun hasMore(): Boolean {
        return if (pages > 0) {
            // Current page 3 of 3 gives false, so the last page stops further loading.
            current < pages
        } else hasNext
    }

    fun isEmpty(): Boolean {
        return records.isEmpty()
    }

    // The first page counts as a refresh; without a page number the refresh flag decides
    fun isRefresh(): Boolean {
        // Zero means no page number was sent.
        return if (current > 0) {
            current == 1
        } else refresh
    }
}
