package uistate

import android.view.View
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback

/**
 * Reload listener registered with a page's load layout: a tap on a state page asks the page
 * ([host], a [StateView]) to reload. Kind 0 is an activity page, kind 1 a fragment page; both
 * reload the same way.
 */
class PageReloadListener(private val host: StateView, private val kind: Int) : Callback.OnReloadListener {
    override fun onReload(v: View) {
        // Both kinds call the same method; the kind only records which page registered the
        // listener.
        when (kind) {
            0 -> host.onReload()
            else -> host.onReload()
        }
    }
}
