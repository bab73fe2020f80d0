/*
 * Chooses a canvas recorder implementation by API level, read once when the object first loads.
 * API 29 and up gets the Api29 variant, 24 to 28 the Api23 variant, and older levels the base one.
 * isSupport reports API 24 or higher.
 */
package com.yq0101.android.ui.uitl.canvasrecorder

import android.os.Build

import io.legado.app.utils.canvasrecorder.BaseCanvasRecorder
import io.legado.app.utils.canvasrecorder.CanvasRecorder
import io.legado.app.utils.canvasrecorder.CanvasRecorderApi23Impl
import io.legado.app.utils.canvasrecorder.CanvasRecorderApi29Impl
import io.legado.app.utils.canvasrecorder.CanvasRecorderImpl
import io.legado.app.utils.canvasrecorder.CanvasRecorderLocked

object CanvasRecorderFactory {
    private val atLeastApi24 = Build.VERSION.SDK_INT >= 24
    private val atLeastApi29 = Build.VERSION.SDK_INT >= 29
    private val isSupport = atLeastApi24

    fun isSupport() = isSupport

    fun create(locked: Boolean = false): CanvasRecorder {
        val impl: BaseCanvasRecorder = when {
            atLeastApi29 -> CanvasRecorderApi29Impl()
            atLeastApi24 -> CanvasRecorderApi23Impl()
            else -> CanvasRecorderImpl()
        }
        // When locked is true, the chosen recorder is wrapped in CanvasRecorderLocked instead of
        // being returned directly.
        if (locked) {
            return CanvasRecorderLocked(impl)
        }
        return impl
    }
}
