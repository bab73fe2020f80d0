// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which the package registries do not serve.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A WebView placed in a parent view, with an optional progress bar along its top edge:
 * `AgentWeb.with(activity).setAgentWebParent(parent, params).useDefaultIndicator()
 * .createAgentWeb().ready().go(url)`.
 */
class AgentWeb private constructor(
    /** The page view. */
    val webView: WebView,
    /** Forwards the activity's pause / resume / destroy to the page view. */
    val webLifeCycle: WebLifeCycle
) {

    /** Back key: goes back in the page history first. True when the key was used. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /** What created the page view; its [WebCreator.webView] is [webView]. */
    val webCreator: WebCreator = object : WebCreator {
        override val webView: WebView get() = this@AgentWeb.webView
    }

    /** Goes back in the page history when it can. True when it went back. */
    fun back(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /** Gives the page view it created. */
    interface WebCreator {
        val webView: WebView
    }

    /** Page-view lifecycle hooks to call from the activity's matching callbacks. */
    interface WebLifeCycle {
        fun onResume()
        fun onPause()
        fun onDestroy()
    }

    private class DefaultWebLifeCycle(private val webView: WebView) : WebLifeCycle {
        override fun onResume() {
            webView.onResume()
            webView.resumeTimers()
        }

        override fun onPause() {
            webView.onPause()
            webView.pauseTimers()
        }

        override fun onDestroy() {
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        }
    }

    /** First step: the activity that hosts the page. */
    class AgentBuilder internal constructor(internal val activity: Activity) {
        /** Puts the page into [parent] with [layoutParams]. */
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): IndicatorBuilder =
            IndicatorBuilder(activity, parent, layoutParams)
    }

    /** Second step: the loading indicator. */
    class IndicatorBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        /** A thin horizontal progress bar at the top, shown while a page loads. */
        fun useDefaultIndicator(): CommonBuilder = CommonBuilder(activity, parent, layoutParams, true)
    }

    /** Last step: builds the view. */
    class CommonBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams,
        private val withIndicator: Boolean
    ) {
        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): PreAgentWeb {
            val container = FrameLayout(activity)
            val webView = WebView(activity)
            container.addView(webView, FrameLayout.LayoutParams(-1, -1))
            var indicator: ProgressBar? = null
            if (withIndicator) {
                val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                bar.max = 100
                val height = (3 * activity.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                container.addView(bar, FrameLayout.LayoutParams(-1, height, Gravity.TOP))
                indicator = bar
            }
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                allowFileAccess = false
            }
            val bar = indicator
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    bar?.visibility = android.view.View.VISIBLE
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    bar?.visibility = android.view.View.GONE
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    if (bar != null) {
                        bar.progress = newProgress
                        bar.visibility = if (newProgress >= 100) android.view.View.GONE else android.view.View.VISIBLE
                    }
                }
            }
            parent.addView(container, layoutParams)
            return PreAgentWeb(AgentWeb(webView, DefaultWebLifeCycle(webView)))
        }
    }

    /** A built page view that has not loaded anything yet. */
    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        private var ready = false

        fun ready(): PreAgentWeb {
            ready = true
            return this
        }

        /** Loads [url] (nothing when it is null or blank) and returns the page. */
        fun go(url: String?): AgentWeb {
            if (!ready) ready()
            if (!url.isNullOrBlank()) agentWeb.webView.loadUrl(url)
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)
    }
}
