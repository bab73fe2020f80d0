package app.ui.pager

/**
 * Implemented by pager pages that want to know when they become the selected page.
 */
interface PageSelectedListener {
    /**
     * Called when this page becomes the selected page.
     */
    fun onPageSelected()
}
