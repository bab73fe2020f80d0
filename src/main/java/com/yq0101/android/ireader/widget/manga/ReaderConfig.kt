/*
 * Holds reader settings as an immutable data class: an on/off switch per reading mode, the dotted
 * file extensions that the text, manga and audio modes list, the default mode, an optional cache
 * directory and the autosave timing, where 60000 ms means one save per minute.
 */
package com.yq0101.android.ireader.widget.manga

/**
 * 阅读器配置数据类
 */
data class ReaderConfig(
    // 文本阅读器开关
    val textReaderEnabled: Boolean = true,
    // 文本阅读支持的文件格式
    val textReaderFormat: List<String> = listOf(".txt", ".epub", ".pdf", ".mobi", ".azw", ".azw3"),

    // 漫画阅读器开关
    val mangaReaderEnabled: Boolean = true,
    // 漫画阅读支持的文件格式
    val mangaReaderFormat: List<String> = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp"),

    // 听书模式开关
    val audioReaderEnabled: Boolean = true,
    // 听书支持的文件格式
    val audioReaderFormat: List<String> = listOf(".mp3", ".aac", ".m4a", ".wav", ".flac"),

    // RSS阅读器开关
    val rssReaderEnabled: Boolean = true,

    // 默认阅读器类型
    val defaultReader: ReaderType = ReaderType.TEXT,

    // 缓存目录
    val cacheDir: String? = null,
    // 是否启用自动保存
    val enableAutoSave: Boolean = true,
    // 自动保存间隔（毫秒）
    val autoSaveInterval: Long = 60000
) {
    /**
     * Names the mode stored in defaultReader, which starts as TEXT; RSS has a switch but no
     * extension list here.
     */
    enum class ReaderType {
        TEXT,           // 文本阅读器
        MANGA,          // 漫画阅读器
        AUDIO,          // 音频阅读器
        RSS             // RSS阅读器
    }
}
