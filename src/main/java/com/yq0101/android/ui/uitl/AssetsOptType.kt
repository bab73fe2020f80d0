package com.yq0101.android.ui.uitl

/**
 * Operations on creation assets. Screens key off the ordinal: 0 works on the unpinned list,
 * 1 on the pinned list, any other on both.
 */
enum class AssetsOptType {
    /** Pin to top. */
    TO_TOP,
    /** Unpin. */
    CANCEL_TOP,
    /** Move to the bottom. */
    TO_BOTTOM,
    /** Delete (remove) assets. */
    DEl,
    /** Delete whole collections. */
    DEl_MERGE;

    companion object {
        @JvmField val TOP = TO_TOP
        @JvmField val BOTTOM = TO_BOTTOM
        @JvmField val LOW = TO_BOTTOM
        @JvmField val DELETE = DEl
    }
}
