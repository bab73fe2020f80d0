package castapi

import castcore.CastLogger
import com.google.android.gms.cast.ApplicationMetadata
import com.google.android.gms.cast.zzav
import com.google.android.gms.internal.cast.c0_2

/**
 * The Cast API client: the service connection plus the last state reported by the receiver
 * device (running application, status text, volume and mute, active input, standby, device
 * settings). Status updates are compared with these values and [listener] is told what changed;
 * the "first" flags make the first update report everything.
 */
class CastClientImpl(@JvmField var listener: c0_2?) : CastServiceClient() {
    @JvmField
    var applicationMetadata: ApplicationMetadata? = null

    @JvmField
    var applicationStatus: String? = null

    /** Volume level 0.0..1.0; NaN until the first device status. */
    @JvmField
    var volume: Double = Double.NaN

    @JvmField
    var muted = false

    /**
     * -1 means the state has not been reported yet.
     */
    @JvmField
    var activeInputState = -1

    @JvmField
    var standbyState = -1

    @JvmField
    var deviceSettings: zzav? = null

    /**
     * While these are true, the next status of that kind reports every field as changed.
     */
    @JvmField
    var firstDeviceStatusUpdate = true

    @JvmField
    var firstApplicationStatusUpdate = true

    companion object {
        @JvmField
        val LOGGER = CastLogger("CastClientImpl")
    }
}
