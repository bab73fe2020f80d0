package com.yq0101.yqmvvm.widget.loadsir.core

import com.yq0101.yqmvvm.widget.loadsir.callback.Callback
import stateconfig.LoadStateBuilder
import statehost.LoadSirHolder

/**
 * Entry point for the global page-state setup: which views show loading, empty and error, and
 * which state a page starts in.
 */
object LoadSir {

    /**
     * Lets Java call LoadSir.beginBuilder() without INSTANCE.
     */
    @JvmStatic
    fun beginBuilder(): Builder = Builder()

    /**
     * Collects the global states; [commit] makes them the default for every page registered
     * afterwards.
     */
    class Builder {
        private val callbacks = ArrayList<Callback>()
        private var errorCallback: Callback? = null
        private var emptyCallback: Callback? = null
        private var loadingCallback: Callback? = null
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply {
            // A second instance of a class already listed is dropped, though the set*CallBack
            // methods still record it as their state.
            if (callbacks.none { it.javaClass == callback.javaClass }) callbacks.add(callback)
        }

        fun setErrorCallBack(callback: Callback): Builder = apply {
            addCallback(callback)
            errorCallback = callback
        }

        fun setEmptyCallBack(callback: Callback): Builder = apply {
            addCallback(callback)
            emptyCallback = callback
        }

        fun setLoadingCallBack(callback: Callback): Builder = apply {
            addCallback(callback)
            loadingCallback = callback
        }

        // Not checked against the added states here.
        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply {
            defaultCallback = callback
        }

        /**
         * Installs this setup as the app-wide default (the same holder the Application fills).
         */
        fun commit() {
            // A fresh builder on each commit, so the previous global setup is replaced whole.
            val builder = LoadStateBuilder()
            builder.callbacks.addAll(callbacks)
            // Only what was set is copied; the rest stay as LoadStateBuilder starts them.
            errorCallback?.let { builder.errorCallback = it }
            emptyCallback?.let { builder.emptyCallback = it }
            loadingCallback?.let { builder.loadingCallback = it }
            defaultCallback?.let { builder.defaultCallback = it }
            LoadSirHolder.getInstance().builder = builder
        }
    }
}
