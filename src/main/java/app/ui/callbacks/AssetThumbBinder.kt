/*
 * Binds one thumbnail cell of the asset detail strip when type is 0, and otherwise reloads the
 * asset detail for the activity's current position. For binding, the holder's model supplies the
 * thumbnail URL and a load-failure flag. The image is loaded only when the network is available
 * and the item has not failed; in every other case the cell shows the default picture. The
 * selection marker then follows the activity's currentPosition, so that field must be updated
 * before the list rebinds.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemAssetsDetailThumbBinding
import com.yq0101.android.ui.activity.AssetsDetailActivity
import functions.UnaryCallback
import image.ImageLoader
import util.ToastUtils

internal class AssetThumbBinder(private val activity: AssetsDetailActivity, private val type: Int):
    UnaryCallback {
    override fun invoke(arg: Any?) {
        when(type){
            0 -> {
                val holder = arg as BindingAdapter.BindingViewHolder
                // Holders whose binding is not of the thumbnail type are left as they are.
                val binding = holder.getBindingOrNull<ItemAssetsDetailThumbBinding>() ?: return
                val item = holder.getModel<AssetsBean>()
                ToastUtils.logDebug("--\u7f29\u5217\u56fe-----${item.id}---${item.loadFailed}---modelPosition=${holder.modelPosition}")
                val iconUrl = item.thumbUrl

                // 统一加载资源（根据网络状态和失败标记）
                if (NetworkUtils.isAvailable(activity) && !item.loadFailed) {
                    ImageLoader.loadImage(binding.imgThumb, iconUrl, R.drawable.pic_def, R.drawable.pic_def)
                } else {
                    com.bumptech.glide.c_2.e(binding.imgThumb.context).l(binding.imgThumb)//取消加载
                    // The URL tag is cleared along with the image, so the cell carries no URL left
                    // over from an item it showed earlier.
                    binding.imgThumb.setTag(com.yq0101.yqmvvm.R.id.tag_image_url,null)
                    binding.imgThumb.setImageResource(R.drawable.pic_def)
                }

                binding.viewSelected.isSelected = holder.modelPosition == activity.currentPosition //刷新选中状态
            }
            else -> {
                activity.loadAssetDetail(activity.currentPosition)
            }
        }
    }
}
