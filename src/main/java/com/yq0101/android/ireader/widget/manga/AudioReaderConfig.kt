/*
 * Holds immutable audio playback settings: normal speed, with auto-advance and progress saving on
 * by default.
 */
package com.yq0101.android.ireader.widget.manga

data class AudioReaderConfig(val playSpeed: Float = 1.0F,
                             val autoPlayNext: Boolean = true, val saveProgress: Boolean = true)
