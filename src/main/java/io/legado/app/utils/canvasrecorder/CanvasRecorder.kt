package io.legado.app.utils.canvasrecorder

import android.graphics.Canvas

/**
 * Records drawing commands once and replays them: [beginRecording] gives a canvas to draw on,
 * [endRecording] finishes, [draw] replays onto another canvas. [invalidate] marks the recording
 * stale so [needRecord] asks for a new one.
 */
interface CanvasRecorder {
    /**
     * Size of the current recording; the implementations report -1 when there is none.
     */
    val width: Int
    val height: Int

    /**
     * Callers draw into the returned canvas and then call endRecording.
     */
    fun beginRecording(width: Int, height: Int): Canvas

    fun endRecording()

    fun draw(canvas: Canvas)

    fun invalidate()

    fun needRecord(): Boolean

    fun recycle()
}
