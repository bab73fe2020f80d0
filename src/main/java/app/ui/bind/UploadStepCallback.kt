/*
 * Handles one outcome of an upload request, chosen by step. With 0, a non-null PreBean passes its
 * token to disp for idx, and uploadStatus goes to e.i with 1. Any other step treats the result as
 * an ApiResult, passes an empty string and uses -1.
 */
package app.ui.bind

import app.ui.observe.ApiResult
import app.data.upload.DispatchingLambda
import com.yq0101.android.data.model.entity.PreBean
import com.yq0101.android.databinding.ItemUploadBinding

/**
 * 上传步骤回调
 *
 * 处理上传流程中各步骤的成功和失败回调。
 *
 * @param disp 进度分发回调
 * @param idx 当前处理项索引
 * @param b 视图绑定对象
 * @param step 回调类型：0=成功，其他=失败
 */
class UploadStepCallback(
    private val disp: DispatchingLambda,
    private val idx: Int,
    private val b: ItemUploadBinding,
    private val step: Int
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        when (step) {
            0 -> { // 成功回调
                // A null result on success leaves both disp and the status view untouched.
                val r = res as PreBean?
                r?.let {
                    disp(idx, it.token)
                    com.bumptech.glide.e.i(b.uploadStatus, 1)
                    it.token
                }
            }
            else -> { // 失败回调
                // This cast throws if an error step receives anything other than an ApiResult.
                res as ApiResult
                disp(idx, "")
                com.bumptech.glide.e.i(b.uploadStatus, -1)
            }
        }
    }
}
