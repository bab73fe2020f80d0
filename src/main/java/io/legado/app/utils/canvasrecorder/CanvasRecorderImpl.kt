package io.legado.app.utils.canvasrecorder

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Recorder for devices below API 24: draws into a [Bitmap] of the recorded size and replays it by
 * drawing that bitmap.
 */
class CanvasRecorderImpl : BaseCanvasRecorder() {
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null

    override val width: Int get() = bitmap?.width ?: -1
    override val height: Int get() = bitmap?.height ?: -1

    override fun beginRecording(width: Int, height: Int): Canvas {
        var b = bitmap
        // The bitmap is kept while the size stays the same; it is cleared before each recording.
        if (b == null || b.width != width || b.height != height) {
            // The old bitmap is recycled before it is replaced, so its pixels are freed at once.
            b?.recycle()
            // Sizes below 1 are raised to 1, since a bitmap needs a positive size; that size then
            // differs from the request, so the next call allocates again.
            b = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            bitmap = b
            canvas = Canvas(b)
        } else {
            // Cleared to transparent so earlier content does not show through.
            b.eraseColor(0)
        }
        // The canvas is recreated if recycle has dropped it while the bitmap was kept.
        return canvas ?: Canvas(b).also { canvas = it }
    }

    override fun draw(canvas: Canvas) {
        val b = bitmap ?: return
        canvas.drawBitmap(b, 0f, 0f, null)
    }

    override fun recycle() {
        super.recycle()
        bitmap?.recycle()
        bitmap = null
        canvas = null
    }
}
