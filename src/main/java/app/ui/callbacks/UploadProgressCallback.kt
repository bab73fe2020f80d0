/*
 * Handles the steps of the upload-progress screen, with kind choosing the step: saving the upload
 * results, filling the upload list, building the shared OSS client from temporary credentials, and
 * finishing after a successful save. Kind 0 sends the activity's collected results to
 * saveUploadStatus. On success it hands the reply to a new instance with kind 3, which shows a
 * tip, posts a refresh event and closes the screen. Kind 2 stores the new client in
 * MediaUtils.ossClient before calling the activity's uploadListener.
 */
package app.ui.callbacks

import android.util.Log
import android.view.View
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityUploadProgresseBinding
import com.yq0101.android.ui.activity.UploadProgressActivity
import app.account.MediaUtils
import app.ui.observe.observeResult
import app.ui.tips.Tips
import app.util.ToastUtils
import java.util.ArrayList
import java.util.HashMap

class UploadProgressCallback(val activity: UploadProgressActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val activity= this.activity
        when(kind) {
            0 -> {
                // "保存"
                val v: View= p1 as View
                with(activity){
                    (resultMap as HashMap<String,String>).also {
                        // Removing through the map's values view deletes the backing entry, one
                        // entry per call; the remaining values are then copied into a new
                        // ArrayList.
                        it.values.remove("") // 清除空数据
                    }
                  mViewModel.saveUploadStatus(
                      ipId, ArrayList((resultMap as HashMap<String,String>).values.toList())
                  ).observeResult(activity) {
                      // Kind 3 falls into the else branch, which expects the success result to be
                      // a String.
                      onSuccess = UploadProgressCallback(activity, 3)
                  }
                }
            }
            1 -> {
                val ossBean=p1 as OssBean
                with(activity){
                    setupUploadRv(ossBean)
                    (binding.rv.adapter as BindingAdapter).u(activity.selectedMedia)
                }
            }
            2 ->  {
                // A null OssBean skips both blocks, leaving the client unchanged and the listener
                // uncalled.
                val data2=p1 as OssBean?
                data2?.let {
                        ToastUtils.debug("stsToken："+ it.host)
                } // 获取oss上传参数

                data2?.run{
                val credentialProvider = OSSStsTokenCredentialProvider(this.accessKeyId, this.accessKeySecret, this.securityToken)
                // 注意：请确保所有的 socket 请求中，都不要将阻塞操作放到主线程
                val conf = ClientConfiguration().apply {
                    // Both timeouts are 15 000 ms; each request is retried at most twice, and up
                    // to five run at once.
                    connectionTimeout = 15 * 1000  // 连接超时
                    socketTimeout = 15 * 1000       // socket 超时
                    maxConcurrentRequest = 5     // 最大并发请求数
                    maxErrorRetry = 2                 // 失败后重试次数
                }
                // 提取endpoint并确保格式正确
                val endpointUrl = host
                // 确保endpoint格式正确
                val hostWithScheme = endpointUrl.trim().trimEnd('/')
                // 提取主机名部分，确保不包含协议前缀
                val schemeIndex = hostWithScheme.indexOf("://")
                val hostWithoutScheme = if (schemeIndex >= 0) {
                    hostWithScheme.substring(schemeIndex + 3)
                } else {
                    hostWithScheme
                }
                // 提取域名部分，去除可能的路径
                val hostNameOnly = hostWithoutScheme.substringBefore("/")
                // 提取正确的OSS区域域名
                // 确保使用正确的OSS endpoint格式: oss-{region}.aliyuncs.com
                var properEndpoint = hostNameOnly
                // 检查是否已包含oss前缀
                if (hostNameOnly.indexOf(".oss-") > 0) {
                    // 提取oss-{region}部分
                    val ossIndex = hostNameOnly.indexOf(".oss-")
                    // Continuing the example, ".oss-" sits at index 3, so the bucket prefix is
                    // dropped and properEndpoint becomes "oss-reg.dom"; a host that starts with
                    // ".oss-" (index 0) or lacks it is kept whole.
                    properEndpoint = hostNameOnly.substring(ossIndex + 1) // 去掉前面的点
                }
                // 重新添加协议
                val finalEndpoint = if (schemeIndex >= 0) {
                    val scheme = hostWithScheme.substring(0, schemeIndex + 3)
                    scheme + properEndpoint
                } else {
                    properEndpoint
                }
                // The client is held in shared MediaUtils state, so it replaces any earlier one,
                // and the listener runs only after this assignment.
                MediaUtils.ossClient= OSSClient(activity.applicationContext, finalEndpoint, credentialProvider, conf)
                Log.i("AliUploadManager", "OSSClient initialized, endpoint=$finalEndpoint")
                activity.uploadListener?.invoke(this)
            }
            }
            else -> {
                val ipSaveBean=p1 as String
                Tips.show(com.bumptech.glide.g.z(R.string.push_success))
                // The creation space shows one more work under review.
                com.yq0101.android.ui.uitl.EventBus.postEvent(com.yq0101.android.ui.uitl.EventBus.EventType.REFRESH_PENDING_AUDIT_COUNT)
                with(activity){
                    // Finishing is delayed 1000 ms through the list view, so the screen closes
                    // about one second after the tip is shown.
                    binding.rv.postDelayed({finish()},1000)
                }

            }
        }
    }
}
