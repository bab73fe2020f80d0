package shot

import java.io.File

/** Told whether saving a video frame screenshot to [file] succeeded. */
fun interface ShotResultListener {
    /**
     * file is given even when success is false.
     */
    fun result(success: Boolean, file: File)
}
