package com.yq0101.android.ireader.widget.manga

/**
 * 纯文本阅读器配置。
 * @property textColor 文字颜色
 * @property bgColor 背景颜色
 */
data class TextReaderConfig(
    val fontSize: Int = 18,
    val fontName: String = "default",
    val lineHeight: Float = 1.5f,
    val paragraphHeight: Float = 0.5f,
    val textColor: Int = 0xFF000000.toInt(),
    val bgColor: Int = 0xFFFFFFFF.toInt(),
    val bold: Boolean = false,
    val convertTrad: Boolean = false,
    val letterSpacing: Float = 0f
)
