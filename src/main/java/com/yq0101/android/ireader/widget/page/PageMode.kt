package com.yq0101.android.ireader.widget.page

/** How the novel page turns: cover, page curl (drawn as a slide), slide, vertical scroll or none. */
enum class PageMode {
    /**
     * Stored by ordinal in ReadSettingManager, so add new modes at the end and never reorder
     * these.
     */
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
