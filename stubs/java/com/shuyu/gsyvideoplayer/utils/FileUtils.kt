// Stands in for GSYVideoPlayer's FileUtils (com.shuyu.gsyvideoplayer.utils): saving a frame grab.
package com.shuyu.gsyvideoplayer.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** File helpers for the player. */
object FileUtils {
    /** Writes [bitmap] to [file] as a JPEG (quality 100), creating parent folders. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
    }
}
