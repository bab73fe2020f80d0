package stateconfig

import com.yq0101.yqmvvm.widget.loadsir.callback.Callback

/**
 * The app-wide load-state configuration: every state page callback a load layout can show, the
 * ones used for error, empty and loading, and the page shown first (the success page).
 */
class LoadStateBuilder {
    /**
     * Every page a load layout may switch to must be registered here.
     */
    @JvmField val callbacks: MutableList<Callback> = ArrayList()
    @JvmField var errorCallback: Callback? = null
    @JvmField var emptyCallback: Callback? = null
    @JvmField var loadingCallback: Callback? = null
    /**
     * A Callback class rather than an instance: the page first shown.
     */
    @JvmField var defaultCallback: Class<out Callback>? = null
}
