package com.yq0101.android.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.callbacks.MultiTouchListener

/**
 * Block-puzzle slider captcha. Shows the background image (with the hole) scaled to the view's
 * width and the jigsaw piece on top of it at [sliderOffset]; the user drags the slider button
 * (given by [setSliderComponents], moved by [MultiTouchListener]) and the piece follows. On
 * release the piece's x offset, converted back to the original image's pixels, is reported with
 * the captcha [token] to [onVerifySuccessListener] for checking by the server.
 */
class BlockPuzzleSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Token of the captcha shown, sent back with the offset. */
    var token: String = ""

    /** Called with the token and the piece's x offset (original image pixels) on release. */
    var onVerifySuccessListener: ((String, Float) -> Unit)? = null

    /** Called when the captcha can't be used (images missing or unreadable). */
    var onVerifyFailedListener: (() -> Unit)? = null

    /** Raw x of the last touch while dragging. */
    var lastTouchX: Float = 0f

    /** Whether the slider button is being dragged. */
    var dragging: Boolean = false

    /** The piece's x offset in view pixels. */
    var sliderOffset: Float = 0f

    /** View width / original image width. */
    var scale: Float = 1f
        private set

    /** The slider button the user drags. */
    lateinit var sliderButton: View
        private set

    /** Width of the slider track. */
    val captchaWidth: Int get() = sliderTrack?.width ?: width

    /** Size of the slider button (its travel is captchaWidth - captchaHeight). */
    val captchaHeight: Int get() = if (this::sliderButton.isInitialized) sliderButton.width else 0

    /** The jigsaw piece scaled to the view. */
    var scaledSliderBitmap: Bitmap? = null
        private set

    private var sliderTrack: View? = null
    private var sliderText: TextView? = null
    private var background: Bitmap? = null
    private var jigsaw: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val src = Rect()
    private val dst = RectF()

    fun setOnVerifySuccess(listener: (String, Float) -> Unit) {
        onVerifySuccessListener = listener
    }

    fun setOnVerifyFailed(listener: () -> Unit) {
        onVerifyFailedListener = listener
    }

    /** Connects the slider button, its hint text and the track it moves along. */
    fun setSliderComponents(button: View, text: TextView, track: View) {
        sliderButton = button
        sliderText = text
        sliderTrack = track
        button.setOnTouchListener(MultiTouchListener(this, 2))
    }

    /** Shows a new captcha: the Base64 background and jigsaw images and its token. */
    fun setCaptchaData(backgroundBase64: String?, jigsawBase64: String, token: String) {
        this.token = token
        background = decode(backgroundBase64)
        jigsaw = decode(jigsawBase64)
        scaledSliderBitmap = null
        updateScale()
        reset()
        if (background == null || jigsaw == null) {
            onVerifyFailedListener?.invoke()
            return
        }
        requestLayout()
        invalidate()
    }

    /** Puts the piece and the slider button back at the start. */
    fun reset() {
        dragging = false
        sliderOffset = 0f
        if (this::sliderButton.isInitialized) {
            (sliderButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = 0
                sliderButton.layoutParams = it
            }
        }
        invalidate()
    }

    private fun decode(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val clean = base64.substringAfter("base64,")
            val bytes = Base64.decode(clean, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val bg = background
        val height = if (bg != null && bg.width > 0) width * bg.height / bg.width else width / 2
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScale()
    }

    private fun updateScale() {
        val bg = background ?: return
        if (width <= 0 || bg.width <= 0) return
        scale = width.toFloat() / bg.width
        val piece = jigsaw ?: return
        val w = (piece.width * scale).toInt().coerceAtLeast(1)
        val h = (piece.height * scale).toInt().coerceAtLeast(1)
        scaledSliderBitmap = Bitmap.createScaledBitmap(piece, w, h, true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bg = background ?: return
        if (scaledSliderBitmap == null || scale <= 0f) updateScale()
        src.set(0, 0, bg.width, bg.height)
        dst.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawBitmap(bg, src, dst, paint)
        val piece = scaledSliderBitmap ?: return
        val x = sliderOffset.coerceIn(0f, (width - piece.width).coerceAtLeast(0).toFloat())
        canvas.drawBitmap(piece, x, 0f, paint)
        sliderText?.visibility = if (sliderOffset > 0f) View.INVISIBLE else View.VISIBLE
    }
}
