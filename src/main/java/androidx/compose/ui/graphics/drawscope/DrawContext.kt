package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas

/** What a draw scope draws with: the [canvas] and the [size] of the area drawn into. */
interface DrawContext {
    val canvas: Canvas
    /**
     * size has a setter and canvas does not. Through this interface the drawn area can be resized,
     * but the canvas cannot be swapped.
     */
    var size: Size
}
