/*
 * Reads an image's pixel size and points a MediaMetadataRetriever at a video, both taking a source
 * string that may be a content URI, a file URI or a plain path. Each is tried in that order, and a
 * MediaStore lookup by the stored file path is the last resort. It also gives today's date without
 * a time of day and checks for video extensions.
 */
package app.account

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import com.alibaba.sdk.android.oss.OSSClient
import com.yq0101.android.ui.activity.UploadProgressActivity
import util.ToastUtils
import java.io.File
import java.io.FileInputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object MediaUtils {
    /**
     * One nullable reference shared by every caller of this object. It stays null until something
     * assigns it.
     */
    var ossClient: OSSClient? = null

    /** 宽高比范围 */
    val validRatioRange = 0.7f..1.4f

    /** 宽高比范围 */
    val horizontalScreenValidRatioRange = 0.45f..0.8f

    /** 宽高比范围 */
    val preferredRatio = 1.25f..2.2f

    /**
     * Returns (width, height) taken only from the image header. A width or height of zero or less
     * means no step could read the image.
     */
    fun getImageSize(activity: UploadProgressActivity, source: String): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply {
            // With this flag, decodeStream fills outWidth and outHeight without decoding pixels,
            // so the results are read from options and not from a bitmap.
            inJustDecodeBounds = true
        }

        val uri = source.toUri()
        val scheme = uri.scheme
        val path = uri.path

        // 1. 处理 content://
        if (scheme == ContentResolver.SCHEME_CONTENT) {
            // If openInputStream returns null, nothing is decoded and the MediaStore fallback
            // runs. Unlike the plain-path branch, errors here are not caught and leave the method.
            activity.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
        }
        // 2. 处理 file://
        else if (scheme == "file") {
            if (path != null) {
                // A missing file throws out of the method here, because this branch has no
                // runCatching.
                FileInputStream(File(path)).use { input ->
                    BitmapFactory.decodeStream(input, null, options)
                }
            }
        }
        // 3. 直接是绝对路径
        else {
            // Any source without a content or file scheme is opened as a plain path; if it cannot
            // be opened, the MediaStore fallback below is tried instead.
            runCatching {
                FileInputStream(File(source)).use { input ->
                    BitmapFactory.decodeStream(input, null, options)
                }
            }
        }

        // 4. 兜底：通过MediaStore查询URI再读
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            val projection = arrayOf(MediaStore.Images.Media._ID)
            // The query matches rows whose DATA column equals the raw source string, so only an
            // exact stored path finds a row.
            val selection = "${MediaStore.Images.Media.DATA} = ?"
            val selectionArgs = arrayOf(source)
            val fallbackUri = activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    // Uses the first matching row's _ID. For example, ID 42 gives the images
                    // collection URI followed by /42.
                    Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id.toString()
                    )
                } else null
            }
            if (fallbackUri != null) {
                activity.contentResolver.openInputStream(fallbackUri)?.use { input ->
                    BitmapFactory.decodeStream(input, null, options)
                }
            }
        }
        // Shown on every call, even when the sizes are still unset.
        ToastUtils.show("图片的宽高：${options.outWidth}x${options.outHeight}")
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * Formats the current time as yyyy-MM-dd and parses it back, which drops the time and gives
     * midnight in the default time zone. If parsing fails, the current instant is returned with
     * its time intact.
     */
    fun getToday(): Date {
        val sf = SimpleDateFormat("yyyy-MM-dd")
        val dateStr = sf.format(Date())
        var date: Date? = null
        try {
            date = sf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date ?: Date()
    }

    fun isVideoFile(source: String): Boolean {
        // Takes the text after the last dot and lowercases it, so "clip.MOV" gives "mov" (true). A
        // name with no dot gives "" (false).
        val ext = source.substringAfterLast('.', "").lowercase()
        return ext == "mp4" || ext == "mov"
    }

    fun setRetrieverDataSource(
        activity: UploadProgressActivity,
        retriever: MediaMetadataRetriever,
        source: String,
    ) {
        val uri = source.toUri()

        // 1. 处理 content://
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Returns early, and errors from this call are not caught.
            retriever.setDataSource(activity, uri)
            return
        }

        runCatching {
            val file = when {
                // The path is checked for null just before the !! is applied.
                uri.scheme == "file" && uri.path != null -> File(uri.path!!)
                else -> File(source) // 直接当绝对路径处理
            }
            // The descriptor is used while the stream is open. The use block closes the stream
            // after setDataSource returns.
            FileInputStream(file).use { fis ->
                retriever.setDataSource(fis.fd)
            }
        }.onFailure {
            // 3. 去媒体库查
            val fallbackUri = activity.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Video.Media._ID),
                "${MediaStore.Video.Media.DATA} = ?",
                arrayOf(source),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id.toString()
                    )
                } else null
            }

            // With no MediaStore row, this falls back to a file URI built from source. An error
            // here leaves the method uncaught.
            retriever.setDataSource(activity, fallbackUri ?: Uri.fromFile(File(source)))
        }
    }

}
