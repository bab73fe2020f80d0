// Stands in for Play services Cast's device status (com.google.android.gms.cast.internal.zzab): what a receiver reports about itself.
package com.google.android.gms.cast.internal

import com.google.android.gms.cast.ApplicationMetadata
import com.google.android.gms.cast.zzav

/**
 * One status report of a receiver: [a] volume level (NaN when unknown), [b] muted, [c] active
 * input state, [d] the running application, [e] standby state, [f] device settings, [g] volume
 * step interval (NaN when unknown).
 */
class zzab(
    @JvmField val a: Double = Double.NaN,
    @JvmField val b: Boolean = false,
    @JvmField val c: Int = -1,
    @JvmField val d: ApplicationMetadata? = null,
    @JvmField val e: Int = -1,
    @JvmField val f: zzav? = null,
    @JvmField val g: Double = Double.NaN,
)
