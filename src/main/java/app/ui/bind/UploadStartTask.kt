/*
 * Starts one upload step for an item when run. It sends a MultiActionRequest through
 * requestInViewModel, built from the media kind and a host/dir/fileName path. It then observes the
 * returned LiveData with the activity as lifecycle owner. Success and error results go to two
 * UploadStepCallback instances that share the dispatcher, index and binding, with step 0 for
 * success and 1 for error.
 */
package app.ui.bind

import app.data.upload.DispatchingLambda
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.app.core.util.UploadValidator
import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.data.vm.MultiActionRequest
import com.yq0101.android.databinding.ItemUploadBinding
import com.yq0101.android.ui.activity.UploadProgressActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * 上传启动任务
 *
 * @param vm 创作空间ViewModel
 * @param mediaType 媒体类型
 * @param ossInfo OSS 存储配置信息
 * @param media 本地媒体文件对象
 * @param act 上传进度 Activity
 * @param disp 进度分发回调
 * @param idx 当前任务索引
 * @param b 视图绑定对象
 */
class UploadStartTask(
    private val vm: CreativeSpaceViewModel,
    private val mediaType: UploadValidator.MediaType,
    private val ossInfo: OssBean,
    private val media: LocalMedia,
    private val act: UploadProgressActivity,
    private val disp: DispatchingLambda,
    private val idx: Int,
    private val b: ItemUploadBinding
) : Runnable {
    /**
     * Example: host "h", dir "img" and fileName "a.png" give the path "h/img/a.png"; a null part
     * would appear as the text "null".
     */
    override fun run() {
        // 构建 OSS 上传路径并发起请求
        val liveData = vm.requestInViewModel(
            MultiActionRequest(
                mediaType.kind,
                "${ossInfo.host}/${ossInfo.dir}/${media.fileName}", 0
            )
        )
        // Both callbacks are set on the holder before it is handed to the observer.
        val callbacks = CallbackHolder()
        callbacks.onSuccess = UploadStepCallback(disp, idx, b, 0)
        callbacks.onError = UploadStepCallback(disp, idx, b, 1)
        // Using act as the owner ties the observation to that activity's lifecycle, so results
        // stop arriving once it is destroyed.
        liveData.observe(act, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
    }
}
