/*
 * Shows a titled rule text in a WebView inside a centered popup, with a confirm button that closes
 * it. Its prefix decides whether content is loaded as a URL or wrapped into a minimal HTML page.
 * The popup's height is capped relative to the screen, and show installs a fixed PopupInfo.
 * dismiss destroys the WebView, so it cannot be used again after the popup closes.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebSettings
import callback.AutoClickLoadClient
import callback.NoScrollWebViewListener
import com.bumptech.glide.f_2
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopupRuleBinding

/**
 * 规则弹窗
 * 使用XPopup+WebView显示富文本内容
 */
@SuppressLint("ViewConstructor")
class RulePopup(
    activity: Activity,
    private val title: String,
    private val content: String
) : CenterPopupView(activity) {

    lateinit var binding: PopupRuleBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_rule
    }

    override fun getMaxHeight(): Int {
        // Caps the height at 70% of the screen; on a 2400 px tall display that is 2400 * 0.7 =
        // 1680 px, truncated by toInt.
        return (context.resources.displayMetrics.heightPixels * 0.7).toInt()
    }

    override fun onCreate() {
        binding = PopupRuleBinding.bind(getPopupImplView())

        // 设置标题
        binding.tvTitle.text = title

        // 配置WebView
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // File and content URI access are switched off, so loaded pages cannot read local data
            // through those schemes.
            allowFileAccess = false
            allowContentAccess = false
            loadWithOverviewMode = false
            useWideViewPort = false
            defaultTextEncodingName = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        // Scrollbars are hidden on both axes, and touch handling goes to NoScrollWebViewListener.
        binding.webView.setOnTouchListener(NoScrollWebViewListener())
        binding.webView.webViewClient = AutoClickLoadClient()
        // 加载内容
        if (content.startsWith("http")) {
            binding.webView.loadUrl(content)
        } else {
            // 否则作为HTML片段包装后加载
            val html = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                <style>
                    body {
                        margin: 0;
                        padding: 8px;
                        font-size: 16px;
                        line-height: 1.5;
                        word-wrap: break-word;
                    }
                </style>
            </head>
            <body>
                $content
            </body>
            </html>
        """.trimIndent()

            // With a null base URL, relative links in the fragment have no origin to resolve
            // against; the data is decoded as UTF-8 to match the meta charset.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }

        // 确定按钮点击事件
        f_2.e(binding.btnConfirm){
            dismiss()
        }
    }

    override fun show(): RulePopup {
        // 弹窗配置
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.c = true
        info.d = null
        info.e = null
        info.g = false
        info.i = true
        info.j = null
        info.k = true
        info.m = true
        // Same values as QrCodePopup.show except n, which is false here.
        info.n = false
        popupInfo = info
        return super.show() as RulePopup
    }

    override fun dismiss() {
        super.dismiss()
        // The WebView is destroyed after super.dismiss so it is released when the popup closes;
        // binding must already have been set by onCreate.
        binding.webView.destroy()
    }
}
