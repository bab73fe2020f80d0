/*
 * Image view that draws its drawable through a matrix scaled by the ratio of available width to
 * intrinsic width, with no vertical offset. The image's top edge therefore stays at the top of the
 * content area, and any extra height runs off the bottom. updateImageMatrix builds that matrix.
 * onLayout and setImageDrawable call it whenever a drawable is present, so both a new size and a
 * new image refit the picture.
 */
package com.yq0101.android.app.core.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * 一个 ImageView，类似于 CENTER_CROP 但图像始终与顶部对齐，
 * 保持原始宽高比，并始终完全缩放以使其宽度等于此
 * 视图的宽度。
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reused for every recalculation and reset at each pass, so scale and translation from earlier
     * sizes do not pile up.
     */
    private val imageMatrix: Matrix = Matrix()

    init {
        // ImageView draws through the image matrix only in MATRIX scale type; with any other type
        // the computed matrix is ignored.
        scaleType = ScaleType.MATRIX
    }

    /**
     * 此方法根据当前视图大小和可绘制对象的大小
     * 重新计算转换矩阵并应用到此 ImageView。
     */
    private fun updateImageMatrix() {
        // 如果 Drawable 或View的宽高为0，这个像素就没有被显示，马上返回
        drawable ?: return
        // Before the first layout the size is still 0, so early calls from setImageDrawable stop
        // here and the next onLayout does the fitting.
        if (width == 0 || height == 0) return

        // 重置矩阵到单位矩阵
        imageMatrix.reset()
        // 获取View的可用宽度
        val viewWidth = width - paddingLeft - paddingRight
        // 获取View的可用高度
        val viewHeight = height - paddingTop - paddingBottom
        // 获取Drawable的宽度
        val drawableWidth = drawable.intrinsicWidth
        // 获取Drawable的高度
        val drawableHeight = drawable.intrinsicHeight

        // 如果Drawable或View的宽高有一个为0，马上返回
        if (drawableWidth == 0 || drawableHeight == 0 || viewWidth == 0 || viewHeight == 0) return

        // 计算缩放比例使得图片的宽度等于View的宽度
        val scale = viewWidth.toFloat() / drawableWidth.toFloat()

        // 设置矩阵的缩放
        imageMatrix.setScale(scale, scale)

        // 计算需要平移的值，确保图像顶部对齐并水平居中
        var dx = 0f
        val scaledWidth = drawableWidth * scale
        if (scaledWidth < viewWidth) {
            dx = (viewWidth - scaledWidth) / 2.0f  // 计算水平方向上的平移值
        }
        // 顶部对齐，垂直方向不平移
        val dy = 0f

        // 应用平移
        imageMatrix.postTranslate(dx, dy)

        // 设置ImageView的矩阵为计算后的矩阵
        setImageMatrix(imageMatrix)
    }

    /**
     * 视图大小变化时矩阵的重新计算机会。
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (drawable != null) {
            updateImageMatrix()
        }
    }

    /**
     * 当设置新图像时，重新计算矩阵
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable != null) updateImageMatrix()
    }
}
