package io.legado.app.utils.canvasrecorder

import android.graphics.Canvas
import android.graphics.Picture

/** Recorder backed by a [Picture] (API 23+). */
class CanvasRecorderApi23Impl : BaseCanvasRecorder() {
    private var picture: Picture? = null

    override val width: Int get() = picture?.width ?: -1
    override val height: Int get() = picture?.height ?: -1

    override fun beginRecording(width: Int, height: Int): Canvas {
        // The Picture is reused across recordings and only dropped by recycle.
        val p = picture ?: Picture().also { picture = it }
        return p.beginRecording(width, height)
    }

    override fun endRecording() {
        picture?.endRecording()
        // Marked clean only after the picture has finished recording.
        super.endRecording()
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn before the first recording or after recycle.
        val p = picture ?: return
        canvas.drawPicture(p)
    }

    override fun recycle() {
        super.recycle()
        picture = null
    }
}
