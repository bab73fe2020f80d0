/*
 * Loads a thumbnail into a card's cover as a deferred Runnable, but only if the view still carries
 * the token it was given for this load.
 */
package app.creation

import com.yq0101.android.R
import com.yq0101.android.databinding.ItemCradImgBinding
import app.ext.AppLogger
import app.image.ImageLoader

class ThumbnailDelayLoader(
    val binding: ItemCradImgBinding,
    val bindToken: Any?,
    val url: String,
) : Runnable {

    override fun run() {
        val imgView = binding.imgCover
        // 视图仍绑定同一 token 时才加载
        if (imgView.getTag(com.yq0101.yqmvvm.R.id.tag_bind_token) == bindToken) {
            AppLogger.log(url, "---缩略图-延迟加载---creationGalleryAdapter--", 2)
            ImageLoader.loadThumbnail(
                imgView,
                url,
                R.drawable.pic_def,
                R.drawable.pic_def,
            )
        }
    }
}
