package ext

import android.widget.ImageView
import image.loadWithPlaceholder

/**
 * Loads an OSS-hosted image scaled on the server to this view's width
 * ("?x-oss-process=image/resize,w_<px>"), so large originals are not downloaded for thumbnails.
 * A URL that already has processing parameters, or a view not measured yet, loads as given.
 */
fun ImageView.loadOpUrl(url: String?, placeholder: Int, error: Int = placeholder) {
    // Before layout the width is 0, so the declared width is used. MATCH_PARENT and WRAP_CONTENT
    // are negative and skip resizing.
    val width = if (width > 0) width else layoutParams?.width ?: 0
    val target = when {
        url.isNullOrEmpty() -> url
        !url.startsWith("http") || url.contains("x-oss-process") -> url
        width <= 0 -> url
        else -> url + (if (url.contains('?')) "&" else "?") + "x-oss-process=image/resize,w_$width"
    }
    loadWithPlaceholder(target, placeholder, error)
}
