/*
 * Downloads a URL with DownloadUtils.cache.client and saves the body into the shared gallery,
 * returning the saved item's Uri as a string. mediaType selects the format: 2 is GIF, 3 is MP4
 * video under Movies, anything else JPEG; images go under Pictures, all in the same fixed
 * subfolder. Below Android Q the bytes go to a File and the media scanner is notified; from Q on a
 * pending MediaStore row is inserted, filled, then released. Both paths copy through
 * DownloadUtils.copyStream with progressCallback.
 */
package com.yq0101.android.core.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.File
import java.io.OutputStream

// 下载图片或视频并保存到系统相册，返回保存后的 Uri 字符串
private class DownloadToGalleryLambda(
    val url: String,
    val mediaType: Int,
    val fileBaseName: String,
    val context: Context,
    val progressCallback: suspend (Int, Long, Long) -> Unit
) {
    suspend operator fun invoke(): String? {
        val resolver: ContentResolver = context.getContentResolver()
        val mimeType: String
        val ext: String
        val collection: Uri

        if (mediaType == 2) {
            mimeType = "image/gif"
            ext = ".gif"
        } else if (mediaType == 3) {
            mimeType = "video/mp4"
            ext = ".mp4"
        } else {
            mimeType = "image/jpeg"
            ext = ".jpg"
        }

        val req: Request = Request.Builder()
            .url(url)
            .build()

        // execute() is synchronous, so the download blocks whatever thread runs invoke; a non-2xx
        // status throws with its code.
        val response: Response = DownloadUtils.cache.client.newCall(req).execute()
        if (!response.isSuccessful) throw Exception("下载失败：HTTP " + response.code)
        val body: ResponseBody = response.body ?: throw Exception("下载失败：响应体为空")

        // OkHttp reports -1 when the length is unknown; the value goes to copyStream unchanged.
        val total: Long = body.contentLength()
        val fileName =
            fileBaseName + ext

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir = File(
                Environment.getExternalStoragePublicDirectory(if (mediaType == 3) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES),
                "KanooFun"
            )
            dir.mkdirs()

            // An existing file with the same name is truncated and overwritten.
            val file = File(dir, fileName)
            file.outputStream().use { output ->
                DownloadUtils.copyStream(body.byteStream(), output, total, progressCallback)
            }

            // The scan broadcast is what makes the new file appear in the gallery on these
            // versions.
            context.sendBroadcast(
                android.content.Intent(
                    android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
            return Uri.fromFile(file).toString()
        } else {
            val cv: ContentValues = ContentValues()
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, if (mediaType == 3) Environment.DIRECTORY_MOVIES + "/KanooFun" else Environment.DIRECTORY_PICTURES + "/KanooFun")
            // IS_PENDING 1 keeps the item hidden from other apps until it is cleared after the
            // copy.
            cv.put(MediaStore.MediaColumns.IS_PENDING, 1)

            collection = if (mediaType == 3) MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) else
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val uri: Uri = resolver.insert(collection, cv)
                ?: throw Exception("创建媒体文件失败")
            resolver.openOutputStream(uri)?.use { output: OutputStream ->
                DownloadUtils.copyStream(
                    body.byteStream(),
                    output,
                    total,
                    progressCallback
                )
            }

            // Clearing first makes the update write only IS_PENDING = 0, which publishes the item.
            cv.clear()
            cv.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, cv, null, null)
            return uri.toString()
        }
    }
}
