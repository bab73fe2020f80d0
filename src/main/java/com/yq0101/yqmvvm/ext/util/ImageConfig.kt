/*
 * Glide extension functions load any model into an ImageView, using global defaults from
 * ImageConfig. load, loadCircle and loadRound differ only in the RequestOptions they pass to the
 * private loadAny. loadAny builds the request, adds the placeholder, an error fallback and an
 * optional cross-fade, then starts it. loadWithListener builds its own request with the same
 * placeholder, error and fade rules, plus success and failure callbacks. The ImageConfig fields
 * are read when each load starts, so changing them affects only later loads.
 */
package com.yq0101.yqmvvm.ext.util

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import com.yq0101.yqmvvm.R

object ImageConfig {
    /** 全局默认错误占位图（可在 Application 初始化时替换） */
    var error: Int = R.drawable.ic_base_image_error
    /** 是否开启淡入淡出 */
    var enableCrossFade: Boolean = true
    /** 淡入时长（毫秒） */
    var crossFadeDuration: Int = 300
}

// ----------------- 私有：统一构建逻辑 -----------------
private fun android.widget.ImageView.loadAny(
    model: Any?,
    @androidx.annotation.DrawableRes placeholder: Int? = null,
    @androidx.annotation.DrawableRes error: Int? = null,
    options: RequestOptions = RequestOptions()
) {
    // Caller options are applied first, so the signature, size and disk strategy set after them
    // replace any matching settings. The signature is the current time, so each call gets a new
    // cache key and does not reuse images cached by earlier calls.
    var req = Glide.with(context)
        .load(model)
        .apply(options)
        .signature(ObjectKey(System.currentTimeMillis())) // 强制刷新
        .override(width, height)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    placeholder?.let { req = req.placeholder(it) }
    // An explicit error resource wins; otherwise ImageConfig.error is used, so every load has an
    // error drawable.
    req = if (error != null) req.error(error) else req.error(ImageConfig.error)

    // The image fades in over crossFadeDuration milliseconds, which is 300 by default.
    if (ImageConfig.enableCrossFade) {
        val factory = DrawableCrossFadeFactory.Builder(ImageConfig.crossFadeDuration)
            .setCrossFadeEnabled(true)
            .build()
        req = req.transition(DrawableTransitionOptions.withCrossFade(factory))
    }
    val isStringModel = model is String
    req.into(this)
}

// ----------------- 扩展 1：最简加载 -----------------
fun android.widget.ImageView.load(
    model: Any?,
    @androidx.annotation.DrawableRes placeholder: Int? = null,
    @androidx.annotation.DrawableRes error: Int? = null
) = this.loadAny(model, placeholder, error)

// ----------------- 扩展 2：圆形头像 -----------------
fun android.widget.ImageView.loadCircle(
    model: Any?,
    @androidx.annotation.DrawableRes placeholder: Int? = null,
    @androidx.annotation.DrawableRes error: Int? = null
): Unit {
    // CircleCrop becomes the only transformation, cutting the bitmap to a circle.
    val options = RequestOptions.bitmapTransform(CircleCrop())
    this.loadAny(model, placeholder, error, options)
}

// ----------------- 扩展 3：圆角 -----------------
fun android.widget.ImageView.loadRound(
    model: Any?,
    radiusDp: Int = 12,
    @androidx.annotation.DrawableRes placeholder: Int? = null,
    @androidx.annotation.DrawableRes error: Int? = null
) {
    // This converts dp to pixels. For example, the default 12 dp at density 2.625 gives 31.5,
    // which truncates to 31 px. CenterCrop runs before RoundedCorners, so the corners are cut from
    // the image after it has been cropped to fill the view.
    val px = (radiusDp * context.resources.displayMetrics.density).toInt()
    val options = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(px))
    this.loadAny(model, placeholder, error, options)
}

// ----------------- 扩展 4：带 Listener（加载回调） -----------------
fun android.widget.ImageView.loadWithListener(
    model: Any?,
    @androidx.annotation.DrawableRes placeholder: Int? = null,
    @androidx.annotation.DrawableRes error: Int? = null,
    onSuccess: (() -> Unit)? = null,
    onFail: (() -> Unit)? = null
) {
    // Unlike loadAny, this request has no caller options, no time-based signature and no size
    // override, so cached results can be reused.
    var req = Glide.with(context)
        .load(model)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
            override fun onLoadFailed(
                e: com.bumptech.glide.load.engine.GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on to show the error drawable after onFail runs.
                onFail?.invoke(); return false   // return false -> 不拦截，继续显示 error 占位
            }
            override fun onResourceReady(
                resource: android.graphics.drawable.Drawable,
                model: Any,
                target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                dataSource: com.bumptech.glide.load.DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide set the drawable on the view and run the cross-fade.
                onSuccess?.invoke(); return false
            }
        })

    placeholder?.let { req = req.placeholder(it) }
    req = if (error != null) req.error(error) else req.error(ImageConfig.error)

    if (ImageConfig.enableCrossFade) {
        val factory = DrawableCrossFadeFactory.Builder(ImageConfig.crossFadeDuration)
            .setCrossFadeEnabled(true)
            .build()
        req = req.transition(DrawableTransitionOptions.withCrossFade(factory))
    }
    req.into(this)
}
