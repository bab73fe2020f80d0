/*
 * Shows a centered dialog with a poster image loaded from url, plus close, share and save buttons.
 * onCreate opens a loading indicator on the top BaseActivity, binds the layout and starts
 * loadPoster. The image load's completion block closes that indicator. btnWechat calls callback
 * with action 1 and btnSave with action 2, both with a null bitmap, while close only dismisses.
 * loadPoster and setPosterUrl keep url current.
 */
package com.yq0101.android.ui.popup

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.g
import com.lxj.xpopup.core.CenterPopupView
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.PopupPosterPreviewBinding
import com.yq0101.yqmvvm.R.string
import app.ext.ActivityStack
import common.ImageOptions
import f0.e
import image.load
import com.bumptech.glide.load.resource.bitmap.CenterCrop as h
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as y
import widget.LoadingHelper
import x0.f_2

/**
 * 海报预览弹窗
 *
 * @param context  宿主 Activity
 * @param url      海报图片地址
 */
class PosterPreviewPopup(
    context: FragmentActivity,
    private var url: String?,
    private val callback: ((action:Int,bitmap: Bitmap?) -> Unit)?
) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_INT = 0
    }

    private lateinit var binding: PopupPosterPreviewBinding

    override fun getImplLayoutId(): Int = R.layout.popup_poster_preview

    /**
     * Allows the dialog to be as wide as the whole screen.
     */
    override fun getMaxWidth(): Int = context.resources.displayMetrics.widthPixels

    // ------------------------------------------------------------------
    // 生命周期
    // ------------------------------------------------------------------
    override fun onCreate() {

        (ActivityStack.getTopActivity() as? BaseActivity<*, *>)?.let {
            // The indicator appears only when the top activity is a BaseActivity; otherwise the
            // load runs without one.
            LoadingHelper.show(it, g.z(string.helper_loading_tip), null)
        }

        binding = PopupPosterPreviewBinding.bind(getPopupImplView())
        // A null url is loaded as an empty string.
        loadPoster(url?:"")
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnWechat.setOnClickListener { callback?.invoke(1,null) }
        binding.btnSave.setOnClickListener { callback?.invoke(2,null) }
    }

    // ------------------------------------------------------------------
    // 公开方法
    // ------------------------------------------------------------------
    /** 重新加载海报 */
    fun loadPoster(url: String) {
        this.url = url
        val imageView = binding.ivPoster
        // 8 dp converted to pixels; at density 3.0 this gives 24 px.
        val radius = (8 * imageView.context.resources.displayMetrics.density).toInt()
        // 按圆角像素缓存请求选项
        val options = ImageOptions.roundedCache.getOrPut(radius) {
            // Combines CenterCrop and RoundedCorners(radius), imported as h and y.
            f_2().s(e(h(), y(radius)), true)
        }
        // The trailing block closes the loading indicator that onCreate opened.
        imageView.load(url, R.drawable.pic_def, null, options) { LoadingHelper.dismiss() }
    }

    /** 直接换本地/Drawable */
    fun setPosterResource(resId: Int) {
        // Only changes the image; url keeps its old value.
        binding.ivPoster.setImageResource(resId)
    }

    /** 获取当前海报 url（可能为 null） */
    fun getPosterUrl(): String? = url

    /**
     * Stores the url without reloading the image; loadPoster does both.
     */
    fun setPosterUrl(url: String?) {
        this.url = url
    }
}
