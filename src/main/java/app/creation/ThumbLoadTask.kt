/*
 * Loads a thumbnail into the card's cover only if the view still holds this task's token. A later
 * bind storing a newer token makes this run a no-op.
 */
package app.creation

import app.ext.AppLogger
import com.yq0101.android.R
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.yqmvvm.R as YqmvvmR
import image.ImageLoader

class ThumbLoadTask(private val imageBinding: ItemCradImgBinding, private val token: Any, private val url: String) : Runnable {
    override fun run() {
        val iv =  imageBinding.imgCover
        // != uses equals, which for a plain Any() is identity, so only the same token object
        // passes.
        if (iv.getTag(YqmvvmR.id.tag_bind_token) != token) return
        AppLogger.log(url, "---缩略图-延迟加载---creationGalleryAdapter--", 2)
        ImageLoader.load(iv, url, R.drawable.pic_def, R.drawable.pic_def)
    }
}
