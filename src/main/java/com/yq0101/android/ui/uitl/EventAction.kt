package com.yq0101.android.ui.uitl

/**
 * Actions carried by [com.yq0101.android.app.event.EventMessage] on the [EventBus].
 */
enum class EventAction {
    /** Start the one-key phone login. */
    AWAKENING_ONE_PHONE,
    /** Open the main screen's side drawer. */
    OPEN_DRAWER,
    /** Selected IP changed: refresh the background image (data: image url). */
    SEL_IP_REF_BG,
    /** Refresh the home page. */
    HOME_REF,
    /** A rating was submitted. */
    REF_RATING,
    /** Collections (merges) changed: reload their list. */
    REF_MERGE_LIST,
    /** Reload the collection total. */
    REF_MERGE_TOTAL,
    /** The comment total changed. */
    REF_COMMENT_TOTAL,
    /** New collection count (data: Int). */
    MERGE_NUM,
    /** New creation count (data: Int). */
    CREATION_NUM,
}
