/*
 * Handles results of the poster flow by mode. Mode 0 takes a downloaded file path and shares it as
 * an image to a single WeChat chat, reporting the outcome to a new instance in mode 2. Mode 1
 * reports a save result and mode 2 reports a share result. In both, the first argument must be a
 * Boolean: true dismisses the popup and false shows a failure toast.
 */
package app.popup.callback

import android.graphics.BitmapFactory
import appcontext.AppContext
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.yq0101.android.R
import com.yq0101.android.ui.popup.PosterPreviewPopup
import util.ToastUtils
import app.account.WeChatShare

class PosterShareCallback(val popup: PosterPreviewPopup, val mode: Int) : (Any?, Any?) -> Any? {
    // 分享回调
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            // 处理图片下载结果
            val filePath = p1 as String?

            // 分享处理
            if (filePath != null) {
                // 创建分享回调
                val shareCallback = PosterShareCallback(popup, 2)

                // 获取字符串资源
                val notInstalledText = AppContext.get().getString(R.string.wechat_not_installed)

                // 检查微信是否安装
                if (!WeChatShare.isWeChatInstalled()) {
                    ToastUtils.show(notInstalledText)
                    shareCallback.invoke(false, notInstalledText)
                } else if (filePath.isEmpty()) {
                    val shareFailedText = AppContext.get().getString(R.string.wechat_share_failed)
                    ToastUtils.show(shareFailedText)
                    shareCallback.invoke(false, shareFailedText)
                } else {
                    // 设置回调
                    WeChatShare.pendingCallback = { ok, msg -> shareCallback(ok, msg) }

                    try {
                        // 直接从文件路径分享
                        val bitmap = BitmapFactory.decodeFile(filePath)
                        if (bitmap != null) {
                            WeChatShare.shareImage(bitmap) { ok, msg -> shareCallback(ok, msg) }
                            bitmap.recycle()
                        } else {
                            // 如果无法解码为Bitmap，则尝试直接发送文件路径
                            val imgObj = WXImageObject().apply {
                                setImagePath(filePath)
                            }

                            val msg = WXMediaMessage().apply {
                                mediaObject = imgObj
                                thumbData = WeChatShare.createThumbFromFile(AppContext.getApplication(), filePath)
                            }

                            val req = SendMessageToWX.Req().apply {
                                // The timestamp gives each transaction a distinct id, such as
                                // "image_" followed by the current milliseconds.
                                transaction = "image_" + System.currentTimeMillis()
                                message = msg
                                // WXSceneSession sends the image to a single chat, not to Moments
                                // or favorites.
                                scene = SendMessageToWX.Req.WXSceneSession
                            }

                            // A null api counts as not sent; a successful send reports nothing
                            // from this branch.
                            val sent = WeChatShare.api?.sendReq(req) ?: false
                            if (!sent) {
                                val shareFailedText = AppContext.get().getString(R.string.wechat_share_failed)
                                shareCallback.invoke(false, shareFailedText)
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions from decoding or sending are logged and passed to mode 2 with
                        // their message.
                        ToastUtils.logError(
                            AppContext.get().getString(R.string.wechat_share_exception, e.message ?: "")
                        )
                        shareCallback.invoke(false, e.message)
                    }
                }
            } else {
                ToastUtils.show(com.bumptech.glide.g.z(R.string.wechat_share_failed))
            }
            Unit
        }

        1 -> {
            // Mode 1 is the save result: success shows a toast and closes the popup, and failure
            // shows a toast and leaves it open.
            val success = p1 as Boolean
            if (success) {
                ToastUtils.show(com.bumptech.glide.g.z(R.string.poster_save_success))
                popup.dismiss()
            } else {
                ToastUtils.show(com.bumptech.glide.g.z(R.string.poster_save_failed))
            }
            Unit
        }

        else -> {
            // Mode 2 is the share result: success closes the popup silently, and failure shows a
            // toast and leaves it open.
            val success = p1 as Boolean
            if (success) {
                popup.dismiss()
            } else {
                ToastUtils.show(com.bumptech.glide.g.z(R.string.wechat_share_failed))
            }
            Unit
        }
    }
}
