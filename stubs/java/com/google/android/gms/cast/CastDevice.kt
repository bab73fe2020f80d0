// Stands in for Play services Cast's CastDevice (com.google.android.gms.cast): a receiver device found on the network.
package com.google.android.gms.cast

/** A Cast receiver device; the app only hands it on to the Cast client. */
class CastDevice(@JvmField val deviceId: String? = null, @JvmField val friendlyName: String? = null) {
    override fun toString(): String = "CastDevice(deviceId=$deviceId, friendlyName=$friendlyName)"
}
