package com.google.android.gms.internal.cast

import androidx.mediarouter.media.MediaRouteSelector

/**
 * Keeps the media route selector that Cast device discovery runs with (kept under this package by
 * the build); w_2 kind 3 hands it a new one.
 */
open class r_2 {
    /** The selector discovery currently uses (null before the first one arrives). */
    @Volatile
    var selector: MediaRouteSelector? = null
        private set

    /** Switches discovery to [routeSelector]. */
    open fun w(routeSelector: MediaRouteSelector) {
        selector = routeSelector
    }
}
