package io.legado.app.utils.canvasrecorder

import android.graphics.Canvas
import android.graphics.RecordingCanvas
import android.graphics.RenderNode
import android.os.Build
import androidx.annotation.RequiresApi

/** Recorder backed by a hardware [RenderNode] (API 29+); replays only on hardware canvases, else nothing is drawn. */
@RequiresApi(Build.VERSION_CODES.Q)
class CanvasRecorderApi29Impl : BaseCanvasRecorder() {
    private var node: RenderNode? = null
    private var recording: RecordingCanvas? = null

    override val width: Int get() = node?.width ?: -1
    override val height: Int get() = node?.height ?: -1

    override fun beginRecording(width: Int, height: Int): Canvas {
        val n = node ?: RenderNode("CanvasRecorder").also { node = it }
        // The node's bounds follow each recording's size, which is what width and height report.
        n.setPosition(0, 0, width, height)
        // The recording canvas is kept only until endRecording.
        return n.beginRecording(width, height).also { recording = it }
    }

    override fun endRecording() {
        node?.endRecording()
        recording = null
        super.endRecording()
    }

    override fun draw(canvas: Canvas) {
        val n = node ?: return
        // drawRenderNode works only on hardware canvases, and a node without a display list has
        // nothing to draw, so both cases are skipped.
        if (canvas.isHardwareAccelerated && n.hasDisplayList()) {
            canvas.drawRenderNode(n)
        }
    }

    override fun recycle() {
        super.recycle()
        // Frees the display list before the node is dropped.
        node?.discardDisplayList()
        node = null
    }
}
