/*
 * Runnable that works like DelayedThumbLoader. When run, it loads thumbUrl into the card's cover
 * only if the cover's bind-token tag still equals the token it captured.
 */
package app.creation

import app.ext.AppLogger
import app.image.ImageLoader
import com.yq0101.android.R.drawable
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.yqmvvm.R

class ThumbnailDelayLoader2(
    val binding: ItemCradImgBinding,
    val token: Any,
    val thumbUrl: String?
) : Runnable {
    override fun run() {
        val target = binding.imgCover
        // A different token means the view was bound to another item after this runnable was
        // created, so the load is skipped.
        if (target.getTag(R.id.tag_bind_token) == token) {
            val url = thumbUrl
            AppLogger.log(url, "---\u7f29\u7565\u56fe-\u5ef6\u8fdf\u52a0\u8f7d---creationHistoryAdapter--", 2)
            ImageLoader.load(binding.imgCover, url, drawable.pic_def, drawable.pic_def)
        }
    }
}
