/*
 * Deferred cover load: when run, it loads url into imgCover only if the view's tag_bind_token
 * still holds the token captured at posting, so loads for since-rebound views are dropped.
 */
package app.creation

import app.ext.AppLogger
import com.yq0101.android.R
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.yqmvvm.R as YqmvvmR
import image.ImageLoader

class DelayedImageLoader(
    private val binding: ItemCradImgBinding,
    private val token: Any,
    private val url: String?
) : Runnable {
    override fun run() {
        val imgCover = binding.imgCover
        val currentTag = imgCover.getTag(YqmvvmR.id.tag_bind_token)
        if (currentTag == token) {
            AppLogger.log(url, "---缩略图-延迟加载---creationHistoryAdapter--", 2)
            ImageLoader.loadImage(imgCover, url, R.drawable.pic_def, R.drawable.pic_def)
        }
    }
}
