/*
 * Wraps WeChatManager's webpage and text sharing into calls with a fixed destination, each
 * choosing a SendMessageToWX scene: Session for a friend chat, Timeline for moments, or Favorite.
 * Every method passes its arguments straight through and supplies a callback that turns the
 * reported success flag and error message into a toast. The object keeps no state, so calls can
 * come in any order, and the outcome is reported only through that callback, never as a return
 * value. showShareDialog offers no choice and always forwards to the friend-chat webpage share.
 */
package com.yq0101.android.app.core.util

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.yq0101.yqmvvm.ext.util.toast

/**
 * 分享工具类
 * 简化分享操作的封装
 */
object ShareUtil {

    /**
     * 分享网页到微信好友
     */
    fun shareToWechatFriend(
        title: String,
        description: String,
        webUrl: String,
        thumbUrl: String? = null
    ) {
        // The trailing lambda is the completion callback handed to WeChatManager, which supplies
        // the (success, errMsg) pair it receives.
        WeChatManager.shareWebpage(
            title = title,
            description = description,
            webUrl = webUrl,
            thumbUrl = thumbUrl,
            scene = SendMessageToWX.Req.WXSceneSession
        ) { success, errMsg ->
            if (success) {
                toast("分享成功")
            } else {
                // errMsg is inserted into the toast unchanged, so the user sees whatever text
                // WeChatManager reports.
                toast("分享失败: $errMsg")
            }
        }
    }

    /**
     * 分享网页到微信朋友圈
     */
    fun shareToWechatMoments(
        title: String,
        description: String,
        webUrl: String,
        thumbUrl: String? = null
    ) {
        WeChatManager.shareWebpage(
            title = title,
            description = description,
            webUrl = webUrl,
            thumbUrl = thumbUrl,
            scene = SendMessageToWX.Req.WXSceneTimeline
        ) { success, errMsg ->
            if (success) {
                toast("分享成功")
            } else {
                toast("分享失败: $errMsg")
            }
        }
    }

    /**
     * 分享网页到微信收藏
     */
    fun shareToWechatFavorite(
        title: String,
        description: String,
        webUrl: String,
        thumbUrl: String? = null
    ) {
        WeChatManager.shareWebpage(
            title = title,
            description = description,
            webUrl = webUrl,
            thumbUrl = thumbUrl,
            scene = SendMessageToWX.Req.WXSceneFavorite
        ) { success, errMsg ->
            if (success) {
                // The Favorite scene uses "收藏" (save) wording instead of "分享" (share) in both
                // outcomes.
                toast("收藏成功")
            } else {
                toast("收藏失败: $errMsg")
            }
        }
    }

    /**
     * 分享文本到微信好友
     */
    fun shareTextToWechatFriend(text: String) {
        // Text shares carry no title or thumbnail, and only the Session and Timeline scenes have
        // text variants here.
        WeChatManager.shareText(
            text = text,
            scene = SendMessageToWX.Req.WXSceneSession
        ) { success, errMsg ->
            if (success) {
                toast("分享成功")
            } else {
                toast("分享失败: $errMsg")
            }
        }
    }

    /**
     * 分享文本到微信朋友圈
     */
    fun shareTextToWechatMoments(text: String) {
        WeChatManager.shareText(
            text = text,
            scene = SendMessageToWX.Req.WXSceneTimeline
        ) { success, errMsg ->
            if (success) {
                toast("分享成功")
            } else {
                toast("分享失败: $errMsg")
            }
        }
    }

    /**
     * 分享入口（不显示对话框）
     */
    fun showShareDialog(
        context: Context,
        title: String,
        description: String,
        webUrl: String,
        thumbUrl: String? = null
    ) {
        // 简化实现：直接分享到微信好友
        shareToWechatFriend(title, description, webUrl, thumbUrl)
    }
}
