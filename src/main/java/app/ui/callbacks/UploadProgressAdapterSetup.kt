/*
 * Configures the upload list's BindingAdapter when invoked with an adapter and its RecyclerView.
 * LocalMedia items get the layout type from LayoutTypeResolver.uploadType. Binding goes to an
 * UploadItemBinder built from the OSS data, upload task, media type and view model. Taps on
 * R.id.root and R.id.ivDel go to a single UploadItemClickHandler.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.data.upload.DispatchingLambda
import app.ui.bind.LayoutTypeResolver
import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.R
import com.yq0101.android.app.core.util.UploadValidator.MediaType
import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.ui.activity.UploadProgressActivity

/**
 * Adapter setup block for the upload list of UploadProgressActivity.
 */
class UploadProgressAdapterSetup(
    val uploadActivity: UploadProgressActivity,
    val ossBean: OssBean,
    val uploadTask: DispatchingLambda,
    val mediaType: MediaType,
    val viewModel: CreativeSpaceViewModel,
    val itemActivity: UploadProgressActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<LocalMedia>(LayoutTypeResolver.uploadType)
        adapter.onBind(UploadItemBinder(uploadActivity, ossBean, uploadTask, mediaType, viewModel))
        // The ids are spread into the vararg, so one handler built with itemActivity serves both
        // views.
        val ids = intArrayOf(R.id.root, R.id.ivDel)
        adapter.onClick(*ids, block = UploadItemClickHandler(itemActivity))
    }
}
