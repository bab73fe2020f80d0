package io.legado.app.utils.canvasrecorder

import android.graphics.Canvas
import java.util.concurrent.locks.ReentrantLock

/**
 * Wraps a recorder so that recording, replaying and recycling from different threads do not
 * overlap: the lock is taken in [beginRecording] and released in [endRecording].
 */
class CanvasRecorderLocked(private val delegate: CanvasRecorder) : CanvasRecorder by delegate {
    /**
     * Only beginRecording, endRecording, draw and recycle take the lock; the other members go
     * straight to the delegate.
     */
    private val lock = ReentrantLock()

    override fun beginRecording(width: Int, height: Int): Canvas {
        // The lock stays held until endRecording. Each beginRecording needs a matching
        // endRecording on the same thread, or draw and recycle block.
        lock.lock()
        return delegate.beginRecording(width, height)
    }

    override fun endRecording() {
        try {
            delegate.endRecording()
        } finally {
            // Unlocked even if the delegate throws; calling endRecording without beginRecording on
            // this thread throws IllegalMonitorStateException.
            lock.unlock()
        }
    }

    override fun draw(canvas: Canvas) {
        lock.lock()
        try {
            delegate.draw(canvas)
        } finally {
            lock.unlock()
        }
    }

    override fun recycle() {
        lock.lock()
        try {
            delegate.recycle()
        } finally {
            lock.unlock()
        }
    }
}
