package io.legado.app.utils.canvasrecorder

/** Common state of the recorders: whether the recorded content is stale. */
abstract class BaseCanvasRecorder : CanvasRecorder {
    /**
     * Starts dirty, so the first needRecord asks for a recording; recycle sets it back.
     */
    @JvmField
    protected var isDirty: Boolean = true

    override fun invalidate() {
        isDirty = true
    }

    override fun needRecord(): Boolean = isDirty

    override fun endRecording() {
        isDirty = false
    }

    override fun recycle() {
        isDirty = true
    }
}
