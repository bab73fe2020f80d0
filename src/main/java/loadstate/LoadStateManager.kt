package loadstate

import android.view.View
import android.view.ViewGroup
import app.mapping.RefreshPresenter
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback
import com.yq0101.yqmvvm.widget.loadsir.callback.SuccessCallback
import com.yq0101.yqmvvm.widget.loadsir.core.LoadLayout
import stateconfig.LoadStateBuilder
import statehost.LoadSirHolder

/**
 * Wraps page views in a [LoadLayout] that can show the loading, empty and error states set up
 * app-wide (see LoadSir.beginBuilder().commit()).
 */
class LoadStateManager private constructor() {

    /** The app-wide state setup (error, empty and loading states, the default state). */
    val config: LoadStateBuilder
        get() = LoadSirHolder.getInstance().builder

    /**
     * Puts [target] inside a new LoadLayout (taking its place in its parent, if it has one) with
     * every configured state registered; the default state is shown, or the content when none is
     * set. [onReloadListener] is told when a state view asks for a reload.
     */
    fun register(target: View, onReloadListener: Callback.OnReloadListener?): RefreshPresenter {
        val context = target.context
        val parent = target.parent as? ViewGroup
        var index = -1
        // Read before removal so the wrapper can take over the target's layout params.
        val params = target.layoutParams
        if (parent != null) {
            // The index is kept so the wrapper takes the target's exact place among its siblings.
            index = parent.indexOfChild(target)
            parent.removeView(target)
        }
        val loadLayout = LoadLayout(context, onReloadListener)
        // The target becomes the content of the success state.
        loadLayout.setupSuccessLayout(SuccessCallback(target, context, onReloadListener))
        val setup = config
        for (callback in setup.callbacks) {
            loadLayout.setupCallback(callback)
        }
        // Added only after every state is set up. Without a parent, the LoadLayout stays detached.
        if (parent != null) {
            if (params != null) parent.addView(loadLayout, index, params) else parent.addView(loadLayout, index)
        }
        val initial = setup.defaultCallback
        // A default state that was never registered falls back to showing the content instead of
        // failing.
        if (initial != null && loadLayout.callbacks.containsKey(initial)) {
            loadLayout.showCallback(initial)
        } else {
            loadLayout.showCallback(SuccessCallback::class.java)
        }
        return RefreshPresenter(loadLayout)
    }

    companion object {
        private val DEFAULT = LoadStateManager()

        @JvmStatic
        fun getDefault(): LoadStateManager = DEFAULT
    }
}
