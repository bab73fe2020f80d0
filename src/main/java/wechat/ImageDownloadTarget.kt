package wechat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

/**
 * Glide target that saves the downloaded bitmap to [destination] (a path or a File), then reports
 * to [callback]: (file path, null) when saved, (null, error message) when the download or the
 * write fails. [url] is only used in log messages.
 */
class ImageDownloadTarget(
    private val destination: Any,
    private val callback: (Any?, Any?) -> Any?,
    private val url: String?,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A File is used as given; any other destination is read as a path through toString.
        val file = destination as? File ?: File(destination.toString())
        try {
            // Creates missing parent folders. If they can't be made, the stream below fails to
            // open and the error branch reports it.
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                val png = file.name.endsWith(".png", ignoreCase = true)
                // The format follows the name: ".png" in any case gives PNG, anything else JPEG.
                // PNG is lossless and ignores the quality of 100.
                resource.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, out)
            }
            // use has closed the stream by now, so the file is complete when the callback sees it.
            callback(file.absolutePath, null)
        } catch (e: Exception) {
            Log.e(TAG, "saving image failed, url=$url", e)
            // An exception without a message still yields the prefix alone, never null.
            callback(null, "保存图片失败: " + (e.message ?: ""))
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Log.e(TAG, "image download failed, url=$url")
        callback(null, "下载图片失败")
    }

    /**
     * Nothing to release: the bitmap is not kept once it is written.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    private companion object {
        const val TAG = "ImageDownloadTarget"
    }
}
