package com.yq0101.yqmvvm.widget.loadsir.core

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback
import com.yq0101.yqmvvm.widget.loadsir.callback.SuccessCallback

/**
 * Frame that holds a page's content (the [SuccessCallback]) and shows one state view (loading,
 * empty, error ...) over it at a time.
 */
class LoadLayout(context: Context, private val onReloadListener: Callback.OnReloadListener? = null) :
    FrameLayout(context) {

    /** Every state this layout can show, by class. */
    val callbacks: MutableMap<Class<out Callback>, Callback> = HashMap()

    /**
     * The state last switched to; null until the first switch, unlike currentCallback.
     */
    private var preCallback: Class<out Callback>? = null

    /** The state shown now (SuccessCallback once the content is set up). */
    var currentCallback: Class<out Callback>? = null
        private set

    /**
     * Adds the page content; it stays invisible until a state that shows it is chosen.
     */
    fun setupSuccessLayout(callback: Callback) {
        addCallback(callback)
        // Layout id 0, so this is the content view as given.
        val successView = callback.getRootView()
        successView.visibility = INVISIBLE
        // Added first, so the content is child 0 and a state view lands at index 1.
        addView(successView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        currentCallback = SuccessCallback::class.java
    }

    /**
     * Registers a state from a builder template; this layout keeps its own copy.
     */
    fun setupCallback(callback: Callback) {
        val copy = callback.copy()
        // A null view makes each layout inflate its own state view, bound to this layout's context
        // and reload listener.
        copy.setCallback(null, context, onReloadListener)
        addCallback(copy)
    }

    fun addCallback(callback: Callback) {
        // The first registration of a class wins; later ones are ignored.
        if (!callbacks.containsKey(callback.javaClass)) {
            callbacks[callback.javaClass] = callback
        }
    }

    /**
     * Shows the given state; from a background thread the switch is posted to the main thread.
     */
    fun showCallback(callback: Class<out Callback>) {
        // Checked before posting, so an unknown state throws on the caller's thread.
        checkCallbackExist(callback)
        // Views may only be changed on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            c(callback)
        } else {
            post { c(callback) }
        }
    }

    /**
     * Fails fast when a state was never registered, so later lookups in [callbacks] are safe.
     */
    fun checkCallbackExist(callback: Class<out Callback>) {
        require(callbacks.containsKey(callback)) {
            "The Callback (${callback.simpleName}) is nonexistent."
        }
    }

    /**
     * Switches to the given state on the calling (main) thread.
     */
    fun c(status: Class<out Callback>) {
        val previous = preCallback
        if (previous != null) {
            // Showing the current state again does nothing: no detach and no re-add.
            if (previous == status) return
            callbacks[previous]?.onDetach()
        }
        // Index 0 is the content; a state view, when shown, sits above it at index 1.
        if (childCount > f) {
            // Removes the previous state view; with only the content shown there is no child 1.
            removeViewAt(f)
        }
        val target = callbacks[status]
        if (target != null) {
            // Null when no content was set up; the visibility calls are then skipped.
            val success = callbacks[SuccessCallback::class.java] as SuccessCallback?
            if (status == SuccessCallback::class.java) {
                success?.show()
            } else {
                success?.showWithCallback(target.isSuccessVisible())
                val rootView = target.getRootView()
                addView(rootView)
                target.onAttach(context, rootView)
            }
            // Only a state found in the map becomes the previous state.
            preCallback = status
        }
        // Updated even when the class is not in the map.
        currentCallback = status
    }

    companion object {
        /** Child index of the state view shown over the content. */
        const val f = 1
    }
}
