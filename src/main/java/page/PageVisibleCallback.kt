package page

/**
 * A child page inside a pager: [lazyLoadData] runs the first time it becomes visible, [onReload]
 * when the user asks to reload it, and [run] when the pager shows it again.
 */
interface PageVisibleCallback : Runnable {
    fun lazyLoadData()

    fun onReload()
}
