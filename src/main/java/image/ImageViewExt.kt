package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.yq0101.android.R

/**
 * Loads [url] into this view with [holderCode] while loading and [errCode] on failure; extra
 * [options] (e.g. rounded corners) are applied last and [onComplete] runs when the load ends
 * (success or failure).
 */
fun ImageView.load(
    url: Any?,
    holderCode: Int = R.drawable.pic_def,
    errCode: Int? = null,
    options: Any? = null,
    onComplete: (() -> Unit)? = null,
) {
    // errCode falls back to holderCode, so the placeholder also shows on failure.
    val done: (() -> Unit)? = onComplete
    ImageLoader.into(
        this,
        url,
        holderCode,
        errCode ?: holderCode,
        options = options as? RequestOptions,
        onReady = done?.let { d -> { _: Drawable -> d() } },
        onFailed = done,
    )
}

/**
 * Loads [src] (URL, resource id, bytes...) into this view. [onSuccess] receives the drawable,
 * [onError] runs when the load fails.
 */
fun ImageView.loadImage(
    src: Any?,
    placeholder: Int = 0,
    error: Int = 0,
    onSuccess: ((Any?) -> Any?)? = null,
    onError: (() -> Unit)? = null,
) {
    // 0 means none for both placeholder and error; the value returned by onSuccess is ignored.
    ImageLoader.into(
        this,
        src,
        placeholder.takeIf { it != 0 },
        error.takeIf { it != 0 },
        onReady = onSuccess?.let { s -> { d: Drawable -> s(d); Unit } },
        onFailed = onError,
    )
}

/** Loads [url] with [placeholder] while loading and [error] on failure. */
fun ImageView.loadWithPlaceholder(url: Any?, placeholder: Int, error: Int = placeholder) {
    ImageLoader.into(this, url, placeholder, error)
}

/** Loads a user image (avatar) cropped to a circle. */
fun ImageView.ldUserImg(url: Any?, placeholder: Int = R.drawable.def_head, error: Int = placeholder) {
    // loadAvatar uses error only when it is a resource id, otherwise the placeholder.
    ImageLoader.loadAvatar(this, url, placeholder, error)
}
