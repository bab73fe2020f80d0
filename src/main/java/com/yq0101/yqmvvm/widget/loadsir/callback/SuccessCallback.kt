package com.yq0101.yqmvvm.widget.loadsir.callback

import android.content.Context
import android.view.View

/**
 * The page's own content as a state: showing it hides every other state view.
 */
class SuccessCallback(view: View?, context: Context?, onReloadListener: OnReloadListener?) :
    Callback(view, context, onReloadListener) {

    /**
     * 0 makes getRootView return the given content view untouched.
     */
    override fun getLayoutId(): Int = 0

    fun hide() {
        // INVISIBLE rather than GONE, so the content keeps its place in the layout under the state
        // view.
        obtainRootView().visibility = View.INVISIBLE
    }

    fun show() {
        obtainRootView().visibility = View.VISIBLE
    }

    /** The content stays visible under a state that asks for it (e.g. a loading overlay). */
    fun showWithCallback(successVisible: Boolean) {
        obtainRootView().visibility = if (successVisible) View.VISIBLE else View.INVISIBLE
    }
}
