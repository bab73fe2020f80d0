/*
 * Wraps the WeChat open SDK for login and for sharing to a chat, and turns images into the small
 * JPEG thumbnails those messages carry. registerApp must run first, because it builds the shared
 * api that isWeChatInstalled, loginWithWeChat and every share method send through. While api is
 * null, each send counts as a failure. Thumbnails come from files, bitmaps or URLs. They are
 * scaled, then re-encoded at falling JPEG quality until they fit 32768 bytes, and some paths fall
 * back to the launcher icon through defaultThumb. The share and login methods report failures to
 * their callback at once, but they never invoke it after a successful send.
 */
package app.account

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.c_2
import com.bumptech.glide.g
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yq0101.android.R
import appcontext.AppContext
import app.ext.AppLogger
import util.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object WeChatShare {
    /**
     * Null until registerApp runs. Every send here goes through api?.sendReq, so while this is
     * null the elvis turns the send into false and the caller's failure callback fires.
     */
    var api: IWXAPI? = null
    var pendingCallback: ((Boolean, String?) -> Unit)? = null
    /**
     * Assigned by loginWithWeChat before the auth request goes out. Nothing in this object ever
     * invokes it.
     */
    var loginCallback: ((token: String?, error: String?) -> Unit)? = null
    
    // 微信AppId，未指定时使用默认值
    var appId: String = "YOUR_WECHAT_APP_ID"

    /**
     * 从本地文件路径创建缩略图数据（全局方法）
     * @param application Application对象，用于获取资源
     * @param filePath 本地文件路径
     * @return 缩略图字节数组，失败时返回null
     */
    fun createThumbFromFile(application: Application, filePath: String): ByteArray? {
        // Scales to exactly 150x150 whatever the source proportions are, so a 300x150 photo comes
        // out squashed to a square.
        return try {
            val bitmap = BitmapFactory.decodeFile(filePath)
            val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            
            val baos = ByteArrayOutputStream()
            var quality = 100
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            // Re-encodes at 90, 80 and so on down to 0 until the data is at most 32768 bytes. For
            // example, 50000 bytes at quality 100 and 30000 at 90 stops at 90. If even quality 0
            // is too large, the oversized result is returned anyway.
            while (baos.toByteArray().size > 32768 && quality > 0) {
                baos.reset()
                quality -= 10
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            }
            
            // Both bitmaps were created inside this method, so recycling them here cannot touch
            // anything the caller holds.
            bitmap.recycle()
            thumbBitmap.recycle()
            
            baos.toByteArray()
        } catch (e: Exception) {
            // Any exception becomes an error toast and a null result, so callers must handle a
            // missing thumbnail rather than catch.
            ToastUtils.showError(application.getString(R.string.wechat_thumb_create_failed, e.message ?: ""))
            null
        }
    }
    
    /**
     * 从Bitmap创建缩略图数据（全局方法）
     * @param bitmap Bitmap对象
     * @return 缩略图字节数组，失败时返回null
     */
    fun createThumbFromBitmap(bitmap: Bitmap): ByteArray? {
        // Uses the same fixed 150x150 scaling and 32768-byte quality loop as createThumbFromFile,
        // but leaves the caller's bitmap alive.
        return try {
            // 缩放到缩略图尺寸
            val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            
            val baos = ByteArrayOutputStream()
            var quality = 100
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            while (baos.toByteArray().size > 32768 && quality > 0) {
                baos.reset()
                quality -= 10
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            }
            
            // createScaledBitmap returns the source itself when it is already 150x150. This check
            // keeps the caller's bitmap from being recycled in that case.
            if (thumbBitmap != bitmap) {
                thumbBitmap.recycle()
            }
            baos.toByteArray()
        } catch (e: Exception) {
            ToastUtils.showError(AppContext.get().getString(R.string.wechat_thumb_create_failed, e.message ?: ""))
            null
        }
    }
    
    /**
     * 从本地文件路径创建小程序缩略图数据
     * @param application Application对象，用于获取资源
     * @param filePath 本地文件路径
     * @return 缩略图字节数组，失败时返回null
     */
    fun createMiniProgramThumb(application: Application, filePath: String?): ByteArray? {
        // A missing path logs at level 5 and returns null. The launcher-icon fallback is used only
        // for decode failures and exceptions.
        if (filePath == null || filePath.isEmpty()) {
            AppLogger.log(
                message = "小程序缩略图路径为空",
                tag = "shareMiniProgram",
                level = 5
            )
            return null
        }
        
        return try {
            // 小程序缩略图要求：尺寸建议 5:4，大小不超过 128KB
            
            val bitmap = BitmapFactory.decodeFile(filePath)
            // A file that exists but cannot be decoded still yields a thumbnail, taken from the
            // launcher icon.
            if (bitmap == null) {
                AppLogger.log(
                    message = "无法解码小程序缩略图文件: $filePath",
                    tag = "shareMiniProgram",
                    level = 5
                )
                // 使用应用图标作为默认缩略图
                return defaultThumb(application)
            }
            
            val originalWidth = bitmap.width
            val originalHeight = bitmap.height
            
            AppLogger.log(
                message = "原始缩略图尺寸: ${originalWidth}x${originalHeight}",
                tag = "shareMiniProgram",
                level = 2
            )
            
            // 如果是 5:4 比例，直接使用
            var finalBitmap = bitmap
            // 1.25 is the 5:4 target. An image with exactly that ratio enters neither branch and
            // keeps its full frame.
            val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
            
            // Wide case. For 1000x500 (ratio 2.0), newWidth = 625 and x = (1000 - 625) / 2 = 187,
            // so the centred 625x500 region is kept.
            if (aspectRatio > 1.25f) {
                // 图片太宽，需要裁剪左右
                val newWidth = (originalHeight * 1.25f).toInt()
                // 确保新宽度不超过原始宽度
                val adjustedNewWidth = if (newWidth > originalWidth) originalWidth else newWidth
                val x = (originalWidth - adjustedNewWidth) / 2
                
                // 确保裁剪范围在有效区域内
                val adjustedX = if (x < 0) 0 else x
                
                // Skips the crop if rounding left an empty or out-of-range width, and carries on
                // with the uncropped bitmap.
                if (adjustedNewWidth > 0 && adjustedX + adjustedNewWidth <= originalWidth) {
                    AppLogger.log(
                        message = "裁剪过宽图片为 5:4 比例, 新宽度: $adjustedNewWidth, x偏移: $adjustedX",
                        tag = "shareMiniProgram",
                        level = 2
                    )
                    finalBitmap = Bitmap.createBitmap(
                        bitmap, 
                        adjustedX,
                        0, 
                        adjustedNewWidth, 
                        originalHeight
                    )
                }
            } else if (aspectRatio < 1.25f) {
                // 图片太高，需要裁剪上下
                val newHeight = (originalWidth / 1.25f).toInt()
                // 确保新高度不超过原始高度
                val adjustedNewHeight = if (newHeight > originalHeight) originalHeight else newHeight
                // Tall case. For 600x900 (ratio 0.67), newHeight = 480 and y = (900 - 480) / 2 =
                // 210, so the centred 600x480 region is kept.
                val y = (originalHeight - adjustedNewHeight) / 2
                
                // 确保裁剪范围在有效区域内
                val adjustedY = if (y < 0) 0 else y
                
                // Fails only when newHeight truncates to 0, which happens for a 1-pixel-wide
                // source, since 1 / 1.25 gives 0. The bitmap then stays uncropped.
                if (adjustedNewHeight > 0 && adjustedY + adjustedNewHeight <= originalHeight) {
                    AppLogger.log(
                        message = "裁剪过高图片为 5:4 比例, 新高度: $adjustedNewHeight, y偏移: $adjustedY",
                        tag = "shareMiniProgram",
                        level = 2
                    )
                    finalBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        adjustedY,
                        originalWidth,
                        adjustedNewHeight
                    )
                }
            }
            
            // 调整大小到建议尺寸（保持比例）
            val maxWidth = 400
            val maxHeight = 400
            
            val currentWidth = finalBitmap.width
            val currentHeight = finalBitmap.height
            // After a crop the ratio is about 1.25, so the landscape branch applies; both crop
            // examples above map to 400x320. The portrait branch serves only an uncropped tall
            // bitmap.
            val currentAspectRatio = currentWidth.toFloat() / currentHeight.toFloat()
            
            // 计算目标尺寸（保持比例）
            val (targetWidth, targetHeight) = if (currentAspectRatio > 1.0f) {
                // 横向图片
                Pair(maxWidth, (maxWidth / currentAspectRatio).toInt())
            } else {
                // 纵向图片
                Pair((maxHeight * currentAspectRatio).toInt(), maxHeight)
            }
            
            // 如果图片尺寸合适，直接使用；否则需要缩放
            val thumbBitmap = if (currentWidth <= maxWidth && currentHeight <= maxHeight) {
                // A cropped frame within 400x400 in both dimensions, such as 250x200, is encoded
                // without scaling.
                finalBitmap
            } else {
                AppLogger.log(
                    message = "缩放缩略图，目标尺寸: ${targetWidth}x${targetHeight}",
                    tag = "shareMiniProgram",
                    level = 2
                )
                Bitmap.createScaledBitmap(finalBitmap, targetWidth, targetHeight, true)
            }
            
            val baos = ByteArrayOutputStream()
            var quality = 100
            // The same quality loop as the other thumbnail builders. The 32768-byte cap applied
            // here is much tighter than the 128KB warning in shareMiniProgram. The logged quality
            // is the last one tried.
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            
            // 循环压缩直到文件大小不超过 32KB (32768 字节)
            while (baos.toByteArray().size > 32768 && quality > 0) {
                baos.reset()
                quality -= 10
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            }
            val finalData = baos.toByteArray()
            
            AppLogger.log(
                message = "最终缩略图大小: ${finalData.size} 字节, 压缩质量: $quality",
                tag = "shareMiniProgram",
                level = 2
            )
            
            // 清理 Bitmap 资源
            if (thumbBitmap != finalBitmap) {
                // Recycles in order from derived to source. Each step runs only if that bitmap is
                // a separate object, so nothing is recycled twice.
                thumbBitmap.recycle()
            }
            if (finalBitmap != bitmap) {
                finalBitmap.recycle()
            }
            // The decoded bitmap belongs to this method and is always released once the bytes are
            // taken.
            bitmap.recycle()
            
            finalData
        } catch (e: Exception) {
            AppLogger.log(
                message = "创建小程序缩略图异常: ${e.message}",
                tag = "shareMiniProgram",
                level = 5
            )
            e.printStackTrace()
            // 返回默认缩略图
            defaultThumb(application)
        }
    }
    
    fun loadThumbFromUrl(url: String, callback: (ByteArray?) -> Unit) {
        try {
            // Only failures while building and starting the request reach the catch, which toasts
            // and returns callback(null). Any later result depends entirely on the ThumbLoadTarget
            // that receives the callback.
            val requestManager = c_2.e(AppContext.get())
            val requestBuilder = requestManager.k()
            val target = requestBuilder.D(url)
            
            // 加载完成后由 ThumbLoadTarget 生成缩略图数据并回调
            target.B(ThumbLoadTarget(url, callback, 0), target)
        } catch (e: Exception) {
            ToastUtils.showError(AppContext.get().getString(R.string.wechat_thumb_create_failed, e.message ?: ""))
            callback(null)
        }
    }
    
    fun loadThumbFromUrlAlt(url: String, callback: (ByteArray?) -> Unit) {
        try {
            val requestManager = c_2.e(AppContext.get())
            val requestBuilder = requestManager.k()
            val target = requestBuilder.D(url)
            
            // Matches loadThumbFromUrl except that ThumbLoadTarget gets 1 instead of 0 as its
            // third argument.
            target.B(ThumbLoadTarget(url, callback, 1), target)
        } catch (e: Exception) {
            ToastUtils.showError(AppContext.get().getString(R.string.wechat_thumb_create_failed, e.message ?: ""))
            callback(null)
        }
    }
    
    /**
     * 创建默认缩略图
     * @param application Application对象，用于获取资源
     * @return 默认缩略图字节数组
     */
    fun defaultThumb(application: Application): ByteArray? {
        return try {
            // 从资源中获取默认应用图标
            val defaultIcon = BitmapFactory.decodeResource(application.resources, R.mipmap.ic_launcher)
            // The icon is encoded once at quality 90, with no scaling and no size loop, so this
            // fallback can exceed the 32768-byte cap used elsewhere. A null decode returns null.
            if (defaultIcon != null) {
                val baos = ByteArrayOutputStream()
                defaultIcon.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                val thumbData = baos.toByteArray()
                defaultIcon.recycle()
                thumbData
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.log(
                message = "获取默认缩略图失败: ${e.message}",
                tag = "shareMiniProgram",
                level = 5
            )
            null
        }
    }
    
    fun registerApp(context: Application, appId: String?) {
        try {
            // A null id falls back to the placeholder, and the same value is kept in appId for
            // later re-registration.
            val actualAppId = appId ?: "YOUR_WECHAT_APP_ID"
            this.appId = actualAppId
            
            // The true argument is the SDK's checkSignature flag. Each call replaces api with a
            // fresh instance.
            api = WXAPIFactory.createWXAPI(context, actualAppId, true)
            api?.registerApp(this.appId)
            
            // 显示初始化成功信息
            ToastUtils.showSuccess("${context.getString(R.string.wechat_sdk_init_success)}appId：YOUR_WECHAT_APP_ID")
        } catch (e: Exception) {
            // A failure leaves api as it was before the call, which is null if registration never
            // succeeded.
            ToastUtils.showError(context.getString(R.string.wechat_sdk_init_failed, e.message ?: ""))
        }
    }
    
    fun isWeChatInstalled(): Boolean {
        // Re-registers on every check, so each call rebuilds api and shows the success toast
        // again. The result is false when api is null or WeChat is not installed.
        registerApp(AppContext.app, appId)
        return api?.isWXAppInstalled == true
    }

    /**
     * 通过微信登录（获取临时授权code）
     * @param callback 回调 (成功: code, 失败: 错误信息)
     */
    fun loginWithWeChat(callback: (String?, String?) -> Unit) {
        val errorMessage = g.z(R.string.wechat_not_installed)
        // When WeChat is missing, the warning is shown and the callback receives the message as
        // its error, with a null code.
        if (!isWeChatInstalled()) {
            ToastUtils.showWarning(errorMessage)
            callback(null, errorMessage)
            return
        }
        // Stored before sending and left set even if the send fails below, so a later login call
        // simply replaces it.
        loginCallback = callback
        
        try {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The timestamp makes each request's state value distinct.
            req.state = "wechat_login_${System.currentTimeMillis()}"
            
            val success = api?.sendReq(req) ?: false
            // Only a refused send is reported here. When sendReq returns true, the callback is not
            // invoked by this method; it remains in loginCallback.
            if (!success) {
                val errorMessage = AppContext.get().getString(R.string.wechat_auth_failed)
                ToastUtils.showWarning(errorMessage)
                callback(null, errorMessage)
            }
        } catch (e: Exception) {
            ToastUtils.showError(AppContext.get().getString(R.string.wechat_auth_exception, e.message ?: ""))
            callback(null, e.message)
        }
    }

    /**
     * 从Bitmap对象保存图片到缓存目录
     * @param isBackground 是否为背景图，true=保持原始比例，false=裁剪成正方形
     * @param bitmap 图片Bitmap对象
     * @param userId 用户ID，用于生成唯一文件名
     * @return 保存后的文件绝对路径，失败返回null
     */
    fun saveBitmapToCache(isBackground: Boolean = false, bitmap: Bitmap, userId: String = ""): String? {
        return try {
            // Non-background images are centre-cropped to a square. For 1080x1920, size = 1080,
            // xOffset = 0 and yOffset = 420.
            val finalBitmap = if (!isBackground) {
                // 裁剪成正方形
                val size = minOf(bitmap.width, bitmap.height)
                val xOffset = (bitmap.width - size) / 2
                val yOffset = (bitmap.height - size) / 2
                Bitmap.createBitmap(bitmap, xOffset, yOffset, size, size)
            } else {
                // 背景图保持原始尺寸
                bitmap
            }
            
            // A non-empty userId gives a fixed name, so each save for that user overwrites the
            // previous file. An empty one gives a timestamped name.
            val fileName = if (userId.isNotEmpty()) "wechat_${userId}.jpg" else "wechat_${System.currentTimeMillis()}.jpg"
            val cacheDir = AppContext.get().externalCacheDir
            // With no external cache directory the method returns null without a toast, and any
            // cropped bitmap is not recycled.
            if (cacheDir != null) {
                val file = File(cacheDir, fileName)
                val outputStream = FileOutputStream(file)
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                
                // 清理中间的 Bitmap
                if (finalBitmap != bitmap) {
                    // Only the cropped copy is recycled here; the caller's bitmap stays usable.
                    finalBitmap.recycle()
                }
                
                file.absolutePath
            } else {
                null
            }
        } catch (e: Exception) {
            ToastUtils.showError("保存Bitmap失败: ${e.message ?: "未知错误"}")
            null
        }
    }
    
    /**
     * 分享小程序
     * @param message 微信消息对象
     * @param callback 回调 (成功, 错误信息)
     */
    fun shareMiniProgram(message: WXMediaMessage, callback: (Boolean, String?) -> Unit) {
        try {
            // 添加调试日志
            val miniProgramObj = message.mediaObject as? WXMiniProgramObject
            // A null thumbData counts as 0 bytes and triggers the empty-thumbnail warning below.
            val thumbDataSize = message.thumbData?.size ?: 0
            AppLogger.log(
                message = "构建小程序分享请求: userName=${miniProgramObj?.userName}, path=${miniProgramObj?.path}, webpageUrl=${miniProgramObj?.webpageUrl}, thumbSize=$thumbDataSize 字节",
                tag = "shareMiniProgram",
                level = 2
            )
            
            // 【重要】验证缩略图状态
            // 微信要求：分享小程序必须有缩略图，且大小不超过 128KB
            if (thumbDataSize == 0) {
                // Both size checks only log. The request is still sent whatever the thumbnail
                // size.
                AppLogger.log(
                    message = "警告: 缩略图为空(0字节)，微信分享小程序必须有缩略图，否则大概率调不起分享",
                    tag = "shareMiniProgram",
                    level = 5
                )
            } else if (thumbDataSize > 128 * 1024) {
                AppLogger.log(
                    message = "警告: 缩略图超过128KB限制 (${thumbDataSize}字节)，可能会导致无法调起微信分享",
                    tag = "shareMiniProgram",
                    level = 5
                )
            }
            
            val req = SendMessageToWX.Req()
            req.transaction = "miniprogram_${System.currentTimeMillis()}"
            req.message = message
            // WXSceneSession targets a single chat rather than moments or favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession
            
            // 调用微信 API
            val success = api?.sendReq(req) ?: false
            
            AppLogger.log(
                message = "微信API sendReq 调用结果: $success",
                tag = "shareMiniProgram",
                level = 2
            )
            
            // A true result is not passed to the callback here. Only a refused send or an
            // exception reaches it.
            if (!success) {
                val errorMsg = AppContext.get().getString(R.string.wechat_share_failed)
                callback(false, errorMsg)
            }
            // 注意：成功时不立即调用 callback
        } catch (e: Exception) {
            ToastUtils.showError(AppContext.get().getString(R.string.wechat_share_exception, e.message ?: ""))
            callback(false, e.message)
        }
    }
    
    /**
     * 分享网页到微信
     * @param message 微信消息对象
     * @param callback 回调 (成功, 错误信息)
     */
    fun shareWebpage(message: WXMediaMessage, callback: (Boolean, String?) -> Unit) {
        try {
            val req = SendMessageToWX.Req()
            req.transaction = "webpage_${System.currentTimeMillis()}"
            req.message = message
            req.scene = SendMessageToWX.Req.WXSceneSession
            
            // With api null this is false, so an unregistered SDK shows up as the share-failed
            // message.
            val success = api?.sendReq(req) ?: false
            if (!success) {
                val errorMsg = AppContext.get().getString(R.string.wechat_share_failed)
                callback(false, errorMsg)
            }
        } catch (e: Exception) {
            ToastUtils.showError(AppContext.get().getString(R.string.wechat_share_exception, e.message ?: ""))
            callback(false, e.message)
        }
    }
    
    /**
     * 分享图片到微信（从Bitmap对象）
     * @param bitmap 图片Bitmap对象
     * @param callback 分享回调
     */
    fun shareImage(bitmap: Bitmap, callback: (Boolean, String?) -> Unit) {
        try {
            val imageObj = WXImageObject(bitmap)
            val message = WXMediaMessage()
            message.mediaObject = imageObj
            
            // 创建缩略图
            val thumbBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
            // The full-size copy is squeezed to 150x150 by createThumbFromBitmap. A null result
            // from that method is still sent as the message's thumbData.
            message.thumbData = createThumbFromBitmap(thumbBitmap)
            // Recycles the copy only if createScaledBitmap returned a new object, which keeps the
            // bitmap held by imageObj intact.
            if (thumbBitmap != bitmap) {
                thumbBitmap.recycle()
            }
            
            val req = SendMessageToWX.Req()
            req.transaction = "image_bitmap_${System.currentTimeMillis()}"
            req.message = message
            req.scene = SendMessageToWX.Req.WXSceneSession
            
            // Same reporting as the other share methods: the callback fires only on a false send
            // or an exception.
            val success = api?.sendReq(req) ?: false
            if (!success) {
                val errorMsg = AppContext.get().getString(R.string.wechat_share_failed)
                callback(false, errorMsg)
            }
        } catch (e: Exception) {
            ToastUtils.showError(AppContext.get().getString(R.string.wechat_share_exception, e.message ?: ""))
            callback(false, e.message)
        }
    }
}
