/*
 * Binds one row of the upload list. It gets the row's ItemUploadBinding, creating it through
 * reflection on first use and caching it in the holder's d property. It then loads a thumbnail and
 * labels the media as video, GIF or image. With no ossBean the row shows a pending state at zero
 * percent. Otherwise uploaderItemTask is launched on the main dispatcher in the activity's
 * lifecycleScope.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.R
import com.yq0101.android.app.core.util.UploadValidator
import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ItemUploadBinding
import com.yq0101.android.ui.activity.UploadProgressActivity
import app.data.upload.DispatchingLambda
import image.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException

/**
 * 上传项绑定器
 */
class UploadItemBinder(
    private val activity: UploadProgressActivity,
    private val ossBean: OssBean?,
    private val uploader: DispatchingLambda,
    private val mediaType: UploadValidator.MediaType,
    private val viewModel: CreativeSpaceViewModel
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val bindingAdapter = (p1 as BindingAdapter.BindingViewHolder)
        val vb = try {
            val bindingClass = ItemUploadBinding::class.java
            // Caching the binding in d means the reflective bind call runs once per view holder,
            // not on every bind.
            if (bindingAdapter.d == null) {
                val bindMethod = bindingClass.getMethod("bind", View::class.java)
                // bind is a static method, so it is invoked with a null receiver; as? yields null
                // if the result is not an ItemUploadBinding.
                val holder = bindMethod.invoke(null, bindingAdapter.itemView) as? ItemUploadBinding
                bindingAdapter.d = holder
                holder
            } else {
                bindingAdapter.d as? ItemUploadBinding
            }
        } catch (e: InvocationTargetException) {
            // When bind itself throws, vb is null and the row is left untouched.
            null
        }
        if (vb != null) {
            val binding = (vb)
            // The typed call d<LocalMedia>() reads the row's model, separate from the d property
            // that holds the binding.
            val localMedia = bindingAdapter.d<LocalMedia>()

            val pa = localMedia.availablePath
            val pr = localMedia.realPath
            val p = localMedia.path
            val hasVideo = PictureMimeType.isHasVideo(localMedia.mimeType)

            // Picks the first path that is not blank. For example, a blank availablePath with
            // realPath "/a.jpg" gives "/a.jpg"; if all three are blank it falls back to path.
            val path =
                listOf(pa, pr, p).firstOrNull { !it.isNullOrBlank() } ?: localMedia.path

            // pic_def is passed for both drawable arguments.
            binding.image.loadImage(path, R.drawable.pic_def, R.drawable.pic_def)

            // 设置标签
            binding.typeName.text = if (hasVideo) com.bumptech.glide.g.z(R.string.video)
            else if (PictureMimeType.isHasGif(localMedia.mimeType))
                // Video is tested before GIF, and any other mime type gets the image label.
                com.bumptech.glide.g.z(R.string.gif)
            else com.bumptech.glide.g.z(R.string.img)
            if (ossBean == null) {
                // Passes tips and 0 to e.i before the progress views are reset.
                com.bumptech.glide.e.i(binding.tips, 0)
                binding.progressBar.setProgress(0)
                binding.progressBar.setVisibility(View.VISIBLE)
                binding.uploadPercentage.setVisibility(View.VISIBLE)
                binding.uploadPercentage.text = "0%"
                binding.uploadStatus.text = activity.getString(R.string.loading)
            } else {
                // The coroutine is tied to the activity's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed; the activity is passed twice as arguments.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    uploaderItemTask(
                        binding,
                        activity,
                        uploader,
                        bindingAdapter,
                        hasVideo,
                        localMedia,
                        ossBean,
                        mediaType,
                        activity,
                        viewModel
                    )
                }
            }
        }
        return Unit
    }
}
