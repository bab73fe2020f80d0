package tab

/**
 * A main-screen tab page told when its bottom tab is selected.
 */
interface TabSelectable {
    /**
     * Called each time this page's bottom tab becomes selected.
     */
    fun onTabSelected()
}
