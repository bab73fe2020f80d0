/*
 * Handles every action of the share popup in one callback class, choosing the branch by the index
 * fixed at construction. Index 0 takes a server response and updates the popup's shareBean and
 * poster. The view-click branches then read shareBean to send a WeChat webpage or mini-program
 * card, open the poster popup, hand text to a helper, or open the report screen. WeChat sends go
 * through WeChatShare with a ShareResultListener stored as its pending callback; that listener is
 * also called directly with false when WeChat is missing or building the message throws. All click
 * branches except index 1 pass the clicked view id to popup.callback.
 */
package app.popup.callback

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.popup.SharePopup
import app.ext.ActivityStack
import app.ext.AppLogger
import functions.UnaryCallback
import appcontext.AppContext
import toast.ToastUtils
import app.lang.UnitValue
import text.StringUtils
import text.StringUtils2

class SharePopupListener(private val popup: SharePopup, private val index: Int) : UnaryCallback {

    override fun invoke(p1: Any?): Any {
        when (index) {
            // A null response changes nothing. Otherwise posterImgUrl is overwritten even with
            // null, while webUrl keeps its old value unless shareOutUrl has non-blank text.
            0 -> (p1 as CommResponse?)?.run {
                if (shareOutUrl != null && !StringUtils.isBlank(shareOutUrl)) {
                    popup.shareBean.webUrl = shareOutUrl
                }
                popup.shareBean.posterImgUrl = shareImageUrl
                // The poster is reloaded only when its popup is already showing, and a null image
                // URL is passed as an empty string.
                if (popup.posterPopup.isShow) {
                    popup.posterPopup.loadPoster(shareImageUrl ?: "")
                }
            }
            // Index 1 only closes the popup, without notifying popup.callback or recording
            // statistics.
            1 -> (p1 as View).run {
                popup.dismiss()
            }
            2 -> (p1 as View).run {
                // 检查是否为小程序分享
                val miniProgramOriginalId = popup.shareBean.miniProgramOriginalId
                // A null or empty mini-program ID selects a plain webpage share; any other value
                // selects a mini-program card.
                if (miniProgramOriginalId.isNullOrEmpty()) {
                    // 普通网页分享
                    val defWebpageUrl = "http://appweb.example/"
                    val weChatTitle = popup.shareBean.title
                    val weChatDescription = popup.shareBean.desc
                    val webUrl = popup.shareBean.webUrl

                    val thumbnailUrl = popup.shareBean.cover

                    // 调用微信分享
                    val callback = ShareResultListener(popup, 1)
                    val errorMsg = AppContext.get().getString(R.string.wechat_not_installed)
                    if (!app.account.WeChatShare.isWeChatInstalled()) {
                        toast.ToastUtils.showToast(errorMsg)
                        callback(false, errorMsg)
                    } else {
                        // Stored before the try block, so the pending callback stays set even when
                        // building the message throws.
                        app.account.WeChatShare.pendingCallback = callback
                        try {
                            val webpage = WXWebpageObject()
                            // A null webUrl falls back to the fixed default page address.
                            webpage.webpageUrl = webUrl ?: defWebpageUrl
                            val msg = WXMediaMessage(webpage)
                            msg.title = weChatTitle
                            msg.description = weChatDescription
                            // The thumbnail source is chosen by prefix: an http or https address
                            // goes to the loader, anything else is read as a local file path, and
                            // with no cover the message goes without thumbData.
                            if (!thumbnailUrl.isNullOrEmpty()) {
                                // 如果是网络图片，使用异步加载
                                if (StringUtils2.startsWith(thumbnailUrl, "http://", false) ||
                                    StringUtils2.startsWith(thumbnailUrl, "https://", false)
                                ) {
                                    // The share is sent from inside the loader's callback, so it
                                    // happens only once the loader calls back. The thumb it gives
                                    // is assigned with no default, unlike the mini-program branch.
                                    app.account.WeChatShare.loadThumbFromUrl(thumbnailUrl) { thumb ->
                                        msg.thumbData = thumb
                                        app.account.WeChatShare.shareWebpage(msg, callback)
                                    }
                                } else {
                                    // 本地图片，直接处理
                                    msg.thumbData =
                                        app.account.WeChatShare.createThumbFromFile(
                                            AppContext.getApplication(),
                                            thumbnailUrl
                                        )
                                    app.account.WeChatShare.shareWebpage(msg, callback)
                                }
                            } else {
                                // 无缩略图，直接分享
                                app.account.WeChatShare.shareWebpage(msg, callback)
                            }
                        } catch (e: Exception) {
                            // An exception thrown while building or sending shows an error toast
                            // carrying its message, or an empty one, and reports failure through
                            // the callback.
                            toast.ToastUtils.showErrorToast(
                                AppContext.get()
                                    .getString(R.string.wechat_share_exception, e.message ?: "")
                            )
                            callback(false, e.message)
                        }
                    }
                } else {
                    // 小程序分享
                    val defMiniProgramPathUrl = "http://appweb.example/"
                    val weChatTitle = popup.shareBean.title
                    val weChatDescription = popup.shareBean.desc
                    val thumbnailUrl = popup.shareBean.cover ?: ""
                    val miniProgramPathUrl = popup.shareBean.miniProgramPath ?: ""
                    val miniProgramId = popup.shareBean.miniProgramOriginalId ?: ""
                    // A null or empty title takes the branch built on the mini_pargram_def_title
                    // resource.
                    val finalMiniProgramTitle = if (weChatTitle.isNullOrEmpty()) {
                        com.bumptech.glide.g.z(R.string.mini_pargram_def_title)
                    } else {
                        weChatTitle
                    }
                    // 调用微信小程序分享
                    val callback = ShareResultListener(popup, 0)
                    // Logged before the install check, so every mini-program attempt leaves a log
                    // line, even when WeChat is missing.
                    AppLogger.log(
                        "调用分享小程序: title=$finalMiniProgramTitle, miniProgramId=$miniProgramId, path=$miniProgramPathUrl, thumbUrl=$thumbnailUrl",
                        "shareMiniProgram"
                    )
                    val errorMsg = AppContext.get().getString(R.string.wechat_not_installed)
                    if (!app.account.WeChatShare.isWeChatInstalled()) {
                        toast.ToastUtils.showToast(errorMsg)
                        callback(false, errorMsg)
                    } else {
                        // 保存回调
                        app.account.WeChatShare.pendingCallback = callback
                        try {
                            val miniProgram = WXMiniProgramObject()
                            // The card's webpageUrl is always the fixed default address, never
                            // shareBean.webUrl.
                            miniProgram.webpageUrl = defMiniProgramPathUrl
                            miniProgram.userName = miniProgramId
                            miniProgram.path = miniProgramPathUrl
                            // miniprogramType为0表示正式版
                            miniProgram.miniprogramType = 0
                            val msg = WXMediaMessage()
                            msg.mediaObject = miniProgram
                            msg.title = finalMiniProgramTitle
                            msg.description = weChatDescription
                            // thumbnailUrl was coalesced to an empty string, so this test also
                            // catches a null cover. Each of the three paths falls back to
                            // defaultThumb when the cover, the download or the local file yields
                            // no thumb.
                            if (thumbnailUrl.isNullOrEmpty()) {
                                // 使用默认图片作为缩略图
                                msg.thumbData =
                                    app.account.WeChatShare.defaultThumb(AppContext.getApplication())
                                app.account.WeChatShare.shareMiniProgram(msg, callback)
                            } else if (StringUtils2.startsWith(
                                    thumbnailUrl,
                                    "http://",
                                    false
                                ) || StringUtils2.startsWith(thumbnailUrl, "https://", false)
                            ) {
                                // 异步加载缩略图
                                app.account.WeChatShare.loadThumbFromUrlAlt(thumbnailUrl) { thumb ->
                                    // A failed download falls back to the default thumbnail.
                                    msg.thumbData = thumb
                                        ?: app.account.WeChatShare.defaultThumb(AppContext.getApplication())
                                    app.account.WeChatShare.shareMiniProgram(msg, callback)
                                }
                            } else {
                                // 本地图片，直接处理
                                msg.thumbData = app.account.WeChatShare.createMiniProgramThumb(
                                    AppContext.getApplication(),
                                    thumbnailUrl
                                )
                                if (msg.thumbData == null) {
                                    // 本地图片处理失败，使用默认图片
                                    AppLogger.log("本地缩略图处理失败，使用默认缩略图兜底", "shareMiniProgram")
                                    msg.thumbData =
                                        app.account.WeChatShare.defaultThumb(AppContext.getApplication())
                                }
                                app.account.WeChatShare.shareMiniProgram(msg, callback)
                            }
                        } catch (e: Exception) {
                            toast.ToastUtils.showErrorToast(
                                AppContext.get()
                                    .getString(R.string.wechat_share_exception, e.message ?: "")
                            )
                            callback(false, e.message)
                        }
                    }
                }
                // Runs right after the share is started, whether or not WeChat was installed,
                // without waiting for the thumbnail loader. This branch does not dismiss the
                // popup.
                popup.callback?.invoke(p1.id)
                popup.shareStatistics()
            }

            // Index 3 reports the click and records statistics first, then opens the poster popup
            // and closes the share popup.
            3 -> (p1 as View).run {
                popup.callback?.invoke(p1.id)
                popup.shareStatistics()
                popup.context
                // 显示海报弹窗
                val popupInfo = com.lxj.xpopup.core.PopupInfo().apply {
                    a = true
                    b = true
                    c = true
                    d = null
                    e = null
                    g = false
                    i = true
                    j = null
                    k = true
                    m = true
                    n = false
                }

                // popupInfo is assigned before show(), so the poster popup is shown with these
                // settings.
                popup.posterPopup.apply {
                    this.popupInfo = popupInfo
                    show()
                }
                popup.dismiss()
            }

            4 -> (p1 as View).run {
                popup.callback?.invoke(p1.id)
                popup.shareStatistics()
                // The text handed over is the title, then webUrl, then the value built from
                // open_look_content, joined with no separator.
                com.bumptech.glide.f_2.g(
                    popup.context,
                    popup.shareBean.title + popup.shareBean.webUrl + com.bumptech.glide.g.z(R.string.open_look_content)
                )
                ToastUtils.showToast(com.bumptech.glide.g.z(R.string.share_copy_www))
                popup.dismiss()
            }
            else -> (p1 as View).run {
                //举报
                popup.callback?.invoke(p1.id)

                // The cast throws if the top activity is null or not a FragmentActivity, so the
                // report screen can only open over a FragmentActivity.
                val top = ActivityStack.getTopActivity() as FragmentActivity
                val intent = Intent(top, ReportActivity::class.java)
                // The report branch passes contentId, contentType and memberId under these keys.
                // Unlike indexes 2 to 4, it records no share statistics.
                com.bumptech.glide.g.K(
                    intent,
                    "contentId" to popup.shareBean.contentId,
                    "contentType" to popup.shareBean.contentType,
                    "reportedMemberId" to popup.shareBean.memberId,
                )
                top.startActivity(intent)
                popup.dismiss()
            }
        }
        return UnitValue
    }
}
