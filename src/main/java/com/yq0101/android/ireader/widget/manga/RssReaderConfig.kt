package com.yq0101.android.ireader.widget.manga

/**
 * RSS阅读器配置数据类
 */
data class RssReaderConfig(
    // 字体大小
    val fontSize: Int = 16,
    // 是否自动刷新
    val autoRefresh: Boolean = false,
    // 刷新间隔（毫秒）
    val refreshInterval: Long = 3600000, // 默认1小时
    // 是否保存阅读历史
    val saveReadHistory: Boolean = true
)
