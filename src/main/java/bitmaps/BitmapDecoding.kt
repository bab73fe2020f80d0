package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import decode.ApiConfig
import java.io.InputStream

/**
 * Bitmap decoding with the Android 14 (API 34) gain-map workaround: on devices where a bitmap
 * cannot be decoded straight into HARDWARE config without losing its gain map, images are decoded
 * in ARGB_8888 first and then copied to HARDWARE.
 */
object BitmapDecoding {
    private const val TAG = "GainmapWorkaround"

    /**
     * Whether this device needs the workaround: on API 34 a 1x1 ALPHA_8 bitmap is copied to
     * HARDWARE; a failed copy means the decoder cannot be trusted with HARDWARE output.
     */
    private val needsWorkaround: Boolean by lazy {
        // Only API 34 is probed; every other level skips the workaround.
        if (Build.VERSION.SDK_INT != 34) {
            false
        } else {
            val probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            val copy = probe.copy(Bitmap.Config.HARDWARE, false)
            // Both bitmaps are released at once; only whether the copy succeeded is kept.
            probe.recycle()
            copy?.recycle()
            (copy == null).also {
                if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, "needsGainmapDecodeWorkaround=$it")
            }
        }
    }

    /** True when [options] ask for a HARDWARE bitmap. */
    @JvmStatic
    fun isHardwareConfig(options: BitmapFactory.Options): Boolean =
        Build.VERSION.SDK_INT >= 26 && options.inPreferredConfig == Bitmap.Config.HARDWARE

    /**
     * Whether images from [reader] have to be decoded in software and then copied. The reader's
     * stream is not inspected (probing it would move the shared stream position), so on affected
     * devices every HARDWARE decode takes the safe path.
     */
    @JvmStatic
    fun needsSoftwareCopy(reader: ApiConfig): Boolean = needsWorkaround

    /** A HARDWARE copy of [bitmap], or null if it cannot be made. */
    @JvmStatic
    fun copyBitmap(bitmap: Bitmap): Bitmap? =
        if (Build.VERSION.SDK_INT >= 26) bitmap.copy(Bitmap.Config.HARDWARE, false) else bitmap

    /**
     * Decodes [stream] with [options]. When a HARDWARE bitmap is asked for and [reader]'s image
     * needs the workaround, it is decoded in ARGB_8888 and copied to HARDWARE, and [options] end
     * up unchanged.
     */
    @JvmStatic
    fun decode(stream: InputStream, options: BitmapFactory.Options, reader: ApiConfig): Bitmap? {
        // Cheap checks come first, so the lazy probe only runs for HARDWARE requests on API 34.
        if (Build.VERSION.SDK_INT == 34 && isHardwareConfig(options) && needsSoftwareCopy(reader)) {
            // The caller's options are reused for the software decode and restored in the finally
            // below.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            try {
                // A failed decode returns null; the finally still restores the config.
                val software = BitmapFactory.decodeStream(stream, null, options) ?: return null
                try {
                    return copyBitmap(software)
                } finally {
                    // Recycled even after a successful copy, since only the HARDWARE copy is
                    // returned.
                    software.recycle()
                }
            } finally {
                // HARDWARE is the caller's original value, because this branch only runs when the
                // options asked for it.
                options.inPreferredConfig = Bitmap.Config.HARDWARE
            }
        }
        return BitmapFactory.decodeStream(stream, null, options)
    }
}
