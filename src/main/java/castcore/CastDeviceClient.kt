package castcore

import com.google.android.gms.cast.ApplicationMetadata
import com.google.android.gms.cast.zzav
import com.google.android.gms.internal.cast.c0_2

/**
 * Client state of one connected Cast device, as last reported by the device: running application,
 * its status text, volume and mute, active input, standby and device settings. Status updates
 * compare against these values and call [listener] for what changed; the "first" flags force every
 * callback on the first update.
 */
class CastDeviceClient(@JvmField var listener: c0_2?) {
    @JvmField
    var applicationMetadata: ApplicationMetadata? = null

    @JvmField
    var applicationStatus: String? = null

    /** Volume level 0.0..1.0; NaN until the first device status. */
    @JvmField
    var volume: Double = Double.NaN

    @JvmField
    var muted = false

    @JvmField
    var activeInputState = -1

    @JvmField
    var standbyState = -1

    @JvmField
    var deviceSettings: zzav? = null

    @JvmField
    var firstDeviceStatusUpdate = true

    @JvmField
    var firstApplicationStatusUpdate = true

    companion object {
        @JvmField
        val LOGGER = CastLogger("CastDeviceClient")
    }
}
