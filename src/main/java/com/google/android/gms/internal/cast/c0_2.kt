package com.google.android.gms.internal.cast

import com.google.android.gms.cast.ApplicationMetadata

/**
 * Listener of a Cast client (kept under this package by the build): told when the receiver's
 * application, status text, volume, active input or standby state changes. Every callback does
 * nothing unless overridden.
 */
open class c0_2 {
    /**
     * Empty open bodies let a subclass override only the changes it needs; the rest are ignored.
     */
    open fun onApplicationStatusChanged() {}

    open fun onApplicationMetadataChanged(applicationMetadata: ApplicationMetadata?) {}

    open fun onVolumeChanged() {}

    open fun onActiveInputStateChanged(activeInputState: Int) {}

    open fun onStandbyStateChanged(standbyState: Int) {}
}
