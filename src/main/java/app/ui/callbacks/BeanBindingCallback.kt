package app.ui.callbacks

import app.callback.UnaryCallback
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemAssetsDetailPreviewTaBinding

/**
 * Updates one asset page of the detail screen after an action on it succeeded; [kind] picks the
 * action: 0 the like was toggled, 1 the asset was shared, 2 the favorite was toggled. The bean is
 * changed first and the page's counter and icon are then redrawn from it.
 */
class BeanBindingCallback(
    private val bean: AssetsBean,
    private val binding: ItemAssetsDetailPreviewTaBinding,
    private val kind: Int,
) : UnaryCallback {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                // The new state is toggled from the bean; [result] is not read.
                bean.liked = !bean.liked
                // The count never drops below 0, even if the server's count was stale.
                bean.likeCount = if (bean.liked) bean.likeCount + 1 else maxOf(0L, bean.likeCount - 1)
                binding.tvLike.text = com.bumptech.glide.e.D(bean.likeCount)
                // Only the top drawable is set; 0 means no drawable on the other sides.
                binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(
                    0, if (bean.liked) R.drawable.ic_like_filled_on else R.drawable.ic_like_filled_off, 0, 0
                )
            }
            1 -> {
                // Shares only ever go up by one per success.
                bean.shareCount += 1
                binding.tvShare.text = com.bumptech.glide.e.D(bean.shareCount)
            }
            else -> {
                bean.favorited = !bean.favorited
                // Like the like count, the favorite count never drops below 0.
                bean.favoriteCount =
                    if (bean.favorited) bean.favoriteCount + 1 else maxOf(0L, bean.favoriteCount - 1)
                binding.tvCollection.text = com.bumptech.glide.e.D(bean.favoriteCount)
                // Only the top drawable is set; 0 means no drawable on the other sides.
                binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(
                    0, if (bean.favorited) R.drawable.ic_bookmark_filled_on else R.drawable.ic_bookmark_filled_off, 0, 0
                )
            }
        }
        return Unit
    }
}
