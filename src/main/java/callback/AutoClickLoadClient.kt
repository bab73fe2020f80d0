package callback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web client for in-app content pages: tapped http(s) links load in the same WebView, and any
 * other scheme (tel:, mailto:, app links) is handed to the system.
 */
class AutoClickLoadClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(view, request.url)

    /**
     * Older WebViews call only this string overload; both overloads share handle().
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
        if (url == null) false else handle(view, Uri.parse(url))

    private fun handle(view: WebView, uri: Uri): Boolean {
        // Lowercased so "HTTP:" links also stay in the WebView; a link without a scheme goes to
        // the system.
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            // Let the WebView itself load it.
            return false
        }
        try {
            // NEW_TASK lets the start work when the view's context is not an activity.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Nothing can open this link; it is ignored.
        }
        // True for every non-web link, even one no app opened, so the WebView never loads it.
        return true
    }
}
