package com.yq0101.android.ireader.widget.page

/**
 * Receives a background page-list load for [loader]: [subscription] is the handle of the load
 * while it runs (given to PageLoader.acceptUpdate), and the finished pages go to
 * PageLoader.acceptResult, which makes them the loader's next chapter pages.
 */
class PageHolder(@JvmField val loader: PageLoader) {
    /** Handle of the running load (e.g. a Future or a disposable); null when none runs. */
    @Volatile
    @JvmField
    var subscription: Any? = null

    /** Cancels the running load when its handle supports it. */
    fun cancel() {
        when (val s = subscription) {
            is java.util.concurrent.Future<*> -> s.cancel(true)
            is AutoCloseable -> runCatching { s.close() }
        }
        subscription = null
    }
}
