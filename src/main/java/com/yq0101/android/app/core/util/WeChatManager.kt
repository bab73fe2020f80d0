/*
 * Wraps the WeChat Open SDK so the app can start a WeChat login and share a web page or plain
 * text. init must run first, because it creates and registers the shared IWXAPI; until then every
 * request reports WeChat as not installed. Each request stores its callback in a single field and
 * only hands the request to WeChat. The outcome is delivered later, when handleLoginResult or
 * handleShareResult runs and then clears that stored callback. Failures found before or during
 * sending are reported to the callback immediately.
 */
package com.yq0101.android.app.core.util

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yq0101.android.R
import com.yq0101.yqmvvm.core.appContext
import com.yq0101.yqmvvm.ext.util.getStringExt
import com.yq0101.yqmvvm.ext.util.logE
import com.yq0101.yqmvvm.ext.util.toast

/**
 * 微信管理工具类
 * 封装微信登录和分享功能
 */
object WeChatManager {
    
    /**
     * Stays null until init succeeds. A null value makes isWeChatInstalled return false, so every
     * login and share call then fails early with the not-installed message.
     */
    private var wxApi: IWXAPI? = null
    
    /**
     * Passed to both createWXAPI and registerApp, which tie the SDK instance to this app
     * identifier.
     */
    private const val APP_ID = "YOUR_WECHAT_APP_ID"
    
    /**
     * Holds one pending login at a time: a second login before a result arrives overwrites it, and
     * the first caller is never answered.
     */
    private var loginCallback: ((code: String?, error: String?) -> Unit)? = null
    
    /**
     * Shared by shareWebpage and shareText, so a new share of either kind replaces any pending
     * share callback.
     */
    private var shareCallback: ((success: Boolean, error: String?) -> Unit)? = null
    
    /**
     * 初始化微信SDK
     */
    fun init(context: Context) {
        try {
            wxApi = WXAPIFactory.createWXAPI(context, APP_ID, true)
            wxApi?.registerApp(APP_ID)
            context.getString(R.string.wechat_sdk_init_success).logE()
        } catch (e: Exception) {
            context.getString(R.string.wechat_sdk_init_failed, e.message ?: "").logE()
        }
    }
    
    /**
     * 检查微信是否已安装
     */
    fun isWeChatInstalled(): Boolean {
        return wxApi?.isWXAppInstalled ?: false
    }
    
    /**
     * 微信登录
     * @param callback 登录结果回调 (code, error)
     */
    fun login(callback: (code: String?, error: String?) -> Unit) {
        // This path answers synchronously and returns before the callback is stored, so
        // handleLoginResult will not see it.
        if (!isWeChatInstalled()) {
            val message = getStringExt(R.string.wechat_not_installed)
            toast(message)
            callback(null, message)
            return
        }
        
        // Stored before sending so the asynchronous result can reach the caller through
        // handleLoginResult.
        this.loginCallback = callback
        
        try {
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // The millisecond timestamp makes each state value distinct per call.
                state = "wechat_login_${System.currentTimeMillis()}"
            }
            
            // A missing API and a false return are both treated as a send failure. True only means
            // the request was handed to WeChat, not that the user authorised.
            val sendReqResult = wxApi?.sendReq(req) ?: false
            if (!sendReqResult) {
                val errorMessage = appContext.getString(R.string.wechat_auth_failed)
                toast(errorMessage)
                callback(null, errorMessage)
            }
        } catch (e: Exception) {
            val errorMessage = appContext.getString(R.string.wechat_auth_exception, e.message ?: "")
            errorMessage.logE()
            // Passes the raw exception message, which may be null, rather than the localized text
            // that was logged.
            callback(null, e.message)
        }
    }
    
    /**
     * 分享网页到微信
     * @param title 标题
     * @param description 描述
     * @param webUrl 网页URL
     * @param thumbUrl 缩略图文件路径（可选）
     * @param scene 分享场景：0=会话(好友)，1=朋友圈，2=收藏
     * @param callback 分享结果回调
     */
    fun shareWebpage(
        title: String,
        description: String,
        webUrl: String,
        thumbUrl: String? = null,
        scene: Int = SendMessageToWX.Req.WXSceneSession,
        callback: ((success: Boolean, error: String?) -> Unit)
    ) {
        if (!isWeChatInstalled()) {
            val message = appContext.getString(R.string.wechat_not_installed)
            toast(message)
            callback(false, message)
            return
        }
        
        this.shareCallback = callback
        
        try {
            val webpage = WXWebpageObject().apply {
                webpageUrl = webUrl
            }
            
            val msg = WXMediaMessage(webpage).apply {
                this.title = title
                this.description = description
                thumbUrl?.let {
                    // createThumbData returns null on any failure, so the page is still shared,
                    // just without a thumbnail.
                    thumbData = createThumbData(appContext, it)
                }
            }
            
            val req = SendMessageToWX.Req().apply {
                transaction = "webpage_${System.currentTimeMillis()}"
                message = msg
                this.scene = scene
            }
            
            // As in login, true means only that the request was handed off; the share result comes
            // through handleShareResult.
            val sendReqResult = wxApi?.sendReq(req) ?: false
            if (!sendReqResult) {
                val message = appContext.getString(R.string.wechat_share_failed)
                toast(message)
                callback(false, message)
            }
        } catch (e: Exception) {
            val errorMessage = appContext.getString(R.string.wechat_share_exception, e.message ?: "")
            errorMessage.logE()
            callback(false, e.message)
        }
    }
    
    /**
     * 分享文本到微信
     * @param text 文本内容
     * @param scene 分享场景：0=会话(好友)，1=朋友圈，2=收藏
     * @param callback 分享结果回调
     */
    fun shareText(
        text: String,
        scene: Int = SendMessageToWX.Req.WXSceneSession,
        callback: ((success: Boolean, error: String?) -> Unit)
    ) {
        if (!isWeChatInstalled()) {
            val message = appContext.getString(R.string.wechat_not_installed)
            toast(message)
            callback(false, message)
            return
        }
        
        this.shareCallback = callback
        
        try {
            val textObj = WXTextObject().apply {
                this.text = text
            }
            
            val msg = WXMediaMessage().apply {
                mediaObject = textObj
                // The text is also copied into the description, so the message carries it in both
                // fields.
                description = text
            }
            
            val req = SendMessageToWX.Req().apply {
                transaction = "text_${System.currentTimeMillis()}"
                message = msg
                this.scene = scene
            }
            
            val sendReqResult = wxApi?.sendReq(req) ?: false
            if (!sendReqResult) {
                val message = appContext.getString(R.string.wechat_share_failed)
                toast(message)
                callback(false, message)
            }
        } catch (e: Exception) {
            val errorMessage = appContext.getString(R.string.wechat_share_exception, e.message ?: "")
            errorMessage.logE()
            callback(false, e.message)
        }
    }
    
    /**
     * 处理登录回调
     */
    fun handleLoginResult(code: String?, error: String?) {
        // Runs the stored callback at most once: it is cleared right after, so a repeated result
        // finds null and does nothing.
        loginCallback?.invoke(code, error)
        loginCallback = null
    }
    
    /**
     * 处理分享回调
     */
    fun handleShareResult(success: Boolean, error: String?) {
        // Same once-only delivery as handleLoginResult, for whichever share call stored the
        // callback last.
        shareCallback?.invoke(success, error)
        shareCallback = null
    }
    
    /**
     * 创建缩略图数据
     */
    private fun createThumbData(context: Context, imagePath: String): ByteArray? {
        return try {
            // If the file cannot be decoded, the scaling call below throws and the catch returns
            // null.
            val bitmap = android.graphics.BitmapFactory.decodeFile(imagePath)
            // 缩放后压缩到32KB以内
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            val outputStream = java.io.ByteArrayOutputStream()
            // Quality steps down by 10 from 100 until the JPEG fits in 32768 bytes. For example,
            // if quality 100 gives 50 KB and 70 gives 30 KB, the loop stops after three retries at
            // 70. At quality 0 the bytes are returned even if still too large.
            var quality = 100
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            
            // 如果大于32KB，继续压缩
            while (outputStream.toByteArray().size > 32 * 1024 && quality > 0) {
                // Reset is needed because compress appends to the stream, so without it the sizes
                // of all attempts would add up.
                outputStream.reset()
                quality -= 10
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }
            
            bitmap.recycle()
            scaledBitmap.recycle()
            outputStream.toByteArray()
        } catch (e: Exception) {
            context.getString(R.string.wechat_thumb_create_failed, e.message ?: "").logE()
            null
        }
    }
    
    /**
     * 获取IWXAPI实例
     */
    fun getWXAPI(): IWXAPI? = wxApi
}
