package app.handler

/**
 * Hooks of a pager child screen: [run] refreshes it when its tab is (re)selected, [loadPageData]
 * loads its page data when the parent asks. Both do nothing unless the screen overrides them.
 */
interface Callback2 : Runnable {
    /**
     * Empty defaults let a screen override only the hook it needs.
     */
    override fun run() {}

    fun loadPageData() {}
}
