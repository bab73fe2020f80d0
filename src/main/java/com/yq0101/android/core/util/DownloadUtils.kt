package com.yq0101.android.core.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object DownloadUtils {

    /**
     * Downloads [url] and saves it in the gallery as [fileBaseName]; returns where it was saved
     * (Pictures/<name> from Q on, the downloaded file's path before), or null when the gallery
     * entry could not be written.
     */
    suspend fun downloadToGallery(
        context: Context,
        url: String,
        mediaType: Int,
        fileBaseName: String,
        progressCallback: suspend (Int, Long, Long) -> Unit,
    ): String? = withContext(Dispatchers.IO) {
        val f = cache.downloadFile(url, progressCallback)
        context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().run {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileBaseName)
                // From Q on, the row is placed by RELATIVE_PATH; older versions point DATA at the
                // downloaded file's path instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                } else {
                    put(MediaStore.MediaColumns.DATA, f.path)
                }
                // Any mediaType other than JPEG or PNG inserts the row with no MIME type.
                if (mediaType == JPEG) {
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                } else if (mediaType == PNG) {
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                }
                this
            }
        )?.let { imageUri ->
            val bytes = f.readBytes()
            context.contentResolver.openOutputStream(imageUri)?.use { os ->
                os.write(bytes)
                // From Q on, the cached file is deleted only after its bytes are written; before Q
                // it is the gallery file and stays. If insert or openOutputStream returns null, it
                // stays on disk.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) f.delete()
            }
        }?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.DIRECTORY_PICTURES + "/" + fileBaseName
            } else {
                f.path
            }
        }
    }

    /**
     * Stream-copy [input] into [output], reporting progress via [progressCallback].
     * A non-positive [total] reports the percentage as -1 (indeterminate).
     * Copying stops early once the coroutine is no longer active.
     */
    suspend fun copyStream(
        input: InputStream,
        output: OutputStream,
        total: Long,
        progressCallback: suspend (Int, Long, Long) -> Unit,
    ) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var read = 0
        var bytesCopied = 0L
        var lastPercent = -1
        while (input.read(buffer).also { read = it } != -1) {
            // Cancellation is checked once per buffer, before writing, so a cancelled copy never
            // writes the chunk it has just read.
            if (!withContext(Dispatchers.Default) { isActive }) break
            output.write(buffer, 0, read)
            bytesCopied += read
            // Percent is computed in Long before narrowing, so 100 times a large byte count cannot
            // overflow; for example, 512 of 2048 bytes gives 25.
            val percent = if (total > 0L) {
                (bytesCopied * 100 / total).toInt().coerceIn(0, 100)
            } else {
                -1
            }
            // Reports only when the percent changes, so a 10 MB copy calls back at most about 101
            // times instead of once per buffer.
            if (percent != lastPercent) {
                progressCallback(percent, bytesCopied, total)
                lastPercent = percent
            }
        }
        // Flush runs after a cancel break too, so bytes already written reach the stream.
        output.flush()
    }

    fun formatFileSize(bytes: Long): String {
        return when {
            bytes < 1024 -> "$bytes B"
            // 1536 bytes gives "1.5 KB"; the format uses the default locale, so the decimal
            // separator can vary.
            bytes < 1024 * 1024 -> String.format("%.1f KB", bytes / 1024f)
            bytes < 1024 * 1024 * 1024 -> String.format("%.1f MB", bytes / (1024f * 1024f))
            else -> String.format("%.1f GB", bytes / (1024f * 1024f * 1024f))
        }
    }

    val cache: DownloadService by lazy { DownloadService() }

    /** mediaType of downloadToGallery for a JPEG image (the image type callers pass). */
    const val JPEG = 1

    /** mediaType of downloadToGallery for a PNG image. */
    const val PNG = 4
}
