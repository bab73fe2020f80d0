package androidx.compose.ui.graphics.drawscope

/** A scope that draws onto a canvas; [ContentDrawScope] adds drawing of the wrapped content. */
interface DrawScope
