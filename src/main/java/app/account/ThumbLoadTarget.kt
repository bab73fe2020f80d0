package app.account

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import appcontext.AppContext
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

/**
 * Glide target that turns the downloaded image of [url] into WeChat thumbnail data for
 * [callback]: [kind] 0 makes a webpage thumbnail ([WeChatShare.createThumbFromBitmap]), any other
 * kind a mini-program one ([WeChatShare.createMiniProgramThumb], 5:4, up to 128 KB). A failed
 * download or conversion gives null.
 */
class ThumbLoadTarget(
    private val url: String,
    private val callback: (ByteArray?) -> Unit,
    private val kind: Int,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val thumb = if (kind == 0) {
            WeChatShare.createThumbFromBitmap(resource)
        } else {
            // The mini-program thumbnail is made from a file, so the image is written to the cache
            // first.
            try {
                // A fixed file name, so each mini-program thumbnail overwrites the previous one.
                val file = File(AppContext.app.cacheDir, "wechat_mini_thumb.jpg")
                // Quality 100 keeps the source sharp; use closes the stream before the file is
                // read back.
                FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                WeChatShare.createMiniProgramThumb(AppContext.app, file.absolutePath)
            } catch (e: Exception) {
                null
            }
        }
        callback(thumb)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback(null)
    }

    /**
     * Nothing to release: the bitmap is used only inside onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
