package com.yq0101.android.ireader.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Watches the device's network: once [register]ed, the block given to [setOnNetworkChanged] runs
 * on the main thread each time a network becomes available again after being lost (not for the
 * network already present when registering).
 */
class NetworkChangedListener(context: Context) {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    private val mainHandler = Handler(Looper.getMainLooper())
    private var onNetworkChanged: (() -> Unit)? = null
    private var registered = false
    /**
     * Starts false, so the onAvailable that follows registration for the current network does not
     * run the block.
     */
    private var lost = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (lost) {
                lost = false
                // Network callbacks arrive off the main thread, so the block is posted to the main
                // looper.
                mainHandler.post { onNetworkChanged?.invoke() }
            }
        }

        override fun onLost(network: Network) {
            lost = true
        }
    }

    /** Sets the block run when the network comes back. */
    fun setOnNetworkChanged(block: () -> Unit) {
        onNetworkChanged = block
    }

    /** Starts listening; calling it again while registered does nothing. */
    fun register() {
        if (registered) return
        val cm = connectivityManager ?: return
        try {
            cm.registerDefaultNetworkCallback(callback)
            // Set only after success, so a failed registration can be retried by calling register
            // again.
            registered = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Stops listening; safe to call when not registered. */
    fun unRegister() {
        if (!registered) return
        // Cleared before unregistering, so a failed unregister is not retried and register can run
        // again.
        registered = false
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
