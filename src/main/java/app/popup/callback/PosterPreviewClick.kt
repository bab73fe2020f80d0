/*
 * Handles the poster preview popup's buttons. Mode 0 requests storage and media-location
 * permissions. Mode 1 starts an image request for the poster URL, giving it an
 * ImageDownloadTarget. Any other mode dismisses the popup. Both active modes do nothing when
 * getPosterUrl returns null or empty. Permission results go to PopupActionCallback in mode 5.
 * Image results go to PosterShareCallback in mode 0, which takes a file path or null plus a
 * message.
 */
package app.popup.callback

import android.content.Context
import android.view.View
import action.PopupActionCallback
import appcontext.AppContext
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.AccessMediaLocationPermission
import com.yq0101.android.ui.popup.PosterPreviewPopup
import files.ImageFiles
import permission.Permissions
import request.PermissionRequester
import util.ToastUtils
import wechat.ImageDownloadTarget

/**
 * 海报预览弹窗点击事件
 */
class PosterPreviewClick(val popup: PosterPreviewPopup, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // 申请存储及媒体位置权限
                val url = popup.getPosterUrl()
                if (!url.isNullOrEmpty()) {
                    val context: Context = popup.context
                    val writePermission = Permissions.writeExternalStorage()
                    val readPermission = Permissions.readExternalStorage()
                    // The media-location permission is looked up by name in the Permissions cache,
                    // and it is created and cached on first use, so later clicks reuse that
                    // instance.
                    var mediaLocationPermission =
                        Permissions.getCached("android.permission.ACCESS_MEDIA_LOCATION")
                    if (mediaLocationPermission == null) {
                        mediaLocationPermission = AccessMediaLocationPermission()
                        Permissions.cache.put("android.permission.ACCESS_MEDIA_LOCATION", mediaLocationPermission)
                    }
                    // All three permissions are requested together in a single call.
                    PermissionRequester.request(
                        context,
                        arrayOf<IPermission>(writePermission, readPermission, mediaLocationPermission),
                        PopupActionCallback(popup, 5)
                    )
                }
            }

            1 -> {
                // 分享微信
                val url = popup.getPosterUrl()
                if (!url.isNullOrEmpty()) {
                    val imageUrl = popup.getPosterUrl()
                    // The local path is derived from the URL and passed to the download target
                    // together with the callback.
                    val sFile = ImageFiles.pathForUrl(imageUrl ?: "11")
                    // Mode 0 expects a file path or null as the first argument and a message as
                    // the second.
                    val callback = PosterShareCallback(popup, 0)
                    // 确保URL不为空
                    if (!imageUrl.isNullOrEmpty()) {
                        try {
                            val glide = com.bumptech.glide.c_2.e(AppContext.get()).k().D(imageUrl)
                            glide.B(ImageDownloadTarget(sFile, callback, imageUrl), glide)
                        } catch (e: Exception) {
                            // Any exception while building the request goes to the same callback
                            // with a null path, so it takes its failure branch.
                            val errorMsg = "图片处理异常: " + (e.message ?: "未知错误")
                            ToastUtils.logError("处理图片异常: $errorMsg, URL: $imageUrl")
                            callback.invoke(null, errorMsg)
                        }
                    } else {
                        ToastUtils.logError("下载图片失败: 图片URL为空, URL: $imageUrl")
                        callback.invoke(null, "图片URL为空")
                    }
                }
            }

            else -> {
                // 取消/关闭
                popup.dismiss()
            }
        }
    }
}
