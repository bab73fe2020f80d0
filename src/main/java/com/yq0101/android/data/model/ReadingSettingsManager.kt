/*
 * Stores the reader's display settings and per-novel reading progress in one private
 * SharedPreferences file. saveSettings writes every ReadingSettings field under a fixed key.
 * loadSettings rebuilds the object and uses a default for each key that has never been saved. Page
 * mode is stored as its enum name, and any value that no longer parses falls back to SLIDE.
 * Progress keys are built from the novel id, so each novel gets its own pair of entries next to
 * the settings keys.
 */
package com.yq0101.android.data.model

import android.content.Context
import android.graphics.Color

/**
 * 阅读设置管理类
 * 用于保存和加载阅读页面的个性化设置
 */
object ReadingSettingsManager {

    private const val PREFS_NAME = "reading_settings"
    private const val KEY_FONT_SIZE = "font_size"
    private const val KEY_LINE_SPACING = "line_spacing"
    private const val KEY_BG_COLOR = "background_color"
    private const val KEY_TEXT_COLOR = "text_color"
    private const val KEY_BRIGHTNESS = "brightness"
    private const val KEY_NIGHT_MODE = "night_mode"
    private const val KEY_PAGE_MODE = "page_mode"

    // 预设背景色
    val presetBackgroundColors = listOf(
        Color.parseColor("#FFFFFF"),  // Pure Light
        Color.parseColor("#F5E9D5"),  // Warm Yellow
        Color.parseColor("#E8F4EA"),  // Light Green
        Color.parseColor("#F0E8DC"),  // Soft Brown
        Color.parseColor("#1E1E1E")   // Night Dark
    )

    // 预设文字颜色对应的背景色索引
    private val presetTextColors = listOf(
        Color.parseColor("#333333"),
        Color.parseColor("#333333"),
        Color.parseColor("#333333"),
        Color.parseColor("#333333"),
        Color.parseColor("#CCCCCC")
    )

    /**
     * 获取背景色对应的文字颜色
     */
    fun getTextColorForBackground(backgroundIndex: Int): Int {
        // The index refers to positions in presetBackgroundColors: index 4, the dark background,
        // gets light grey text, and indexes 0 to 3 get dark grey. An index outside the list, such
        // as -1 or 5, also falls back to dark grey.
        return presetTextColors.getOrElse(backgroundIndex) { Color.parseColor("#333333") }
    }

    /**
     * 保存阅读设置
     */
    fun saveSettings(context: Context, settings: com.yq0101.android.data.model.ReadingSettings) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // All seven values go into one editor, so a single apply() saves them together; apply()
        // writes to disk asynchronously and does not report failure.
        prefs.edit().apply {
            putFloat(KEY_FONT_SIZE, settings.fontSize)
            putFloat(KEY_LINE_SPACING, settings.lineSpacing)
            putInt(KEY_BG_COLOR, settings.backgroundColor)
            putInt(KEY_TEXT_COLOR, settings.textColor)
            putFloat(KEY_BRIGHTNESS, settings.brightness)
            putBoolean(KEY_NIGHT_MODE, settings.isNightMode)
            // The enum name is stored rather than its ordinal, so reordering PageMode keeps saved
            // values valid. Renaming a constant makes them unreadable, and loading then falls back
            // to SLIDE.
            putString(KEY_PAGE_MODE, settings.pageMode.name)
        }.apply()
    }

    /**
     * 加载阅读设置
     */
    fun loadSettings(context: Context): com.yq0101.android.data.model.ReadingSettings {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return com.yq0101.android.data.model.ReadingSettings(
            fontSize = prefs.getFloat(KEY_FONT_SIZE, 18f),
            lineSpacing = prefs.getFloat(KEY_LINE_SPACING, 1.5f),
            backgroundColor = prefs.getInt(KEY_BG_COLOR, Color.parseColor("#F5E9D5")),
            textColor = prefs.getInt(KEY_TEXT_COLOR, Color.parseColor("#333333")),
            brightness = prefs.getFloat(KEY_BRIGHTNESS, -1f),
            isNightMode = prefs.getBoolean(KEY_NIGHT_MODE, false),
            pageMode = try {
                // valueOf throws for a name that matches no constant, and the catch below turns
                // that into SLIDE.
                com.yq0101.android.data.model.PageMode.valueOf(prefs.getString(KEY_PAGE_MODE, "SLIDE") ?: "SLIDE")
            } catch (e: Exception) {
                com.yq0101.android.data.model.PageMode.SLIDE
            }
        )
    }

    /**
     * 保存阅读进度
     */
    fun saveProgress(context: Context, novelId: String, chapterIndex: Int, scrollPosition: Int) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().apply {
            // Chapter and position are saved in the same edit, so they stay a matching pair for
            // that novel.
            putInt("progress_${novelId}_chapter", chapterIndex)
            putInt("progress_${novelId}_position", scrollPosition)
        }.apply()
    }

    /**
     * 加载阅读进度
     */
    fun loadProgress(context: Context, novelId: String): Pair<Int, Int> {
        // A novel with no saved progress loads as chapter 0, position 0.
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return Pair(
            prefs.getInt("progress_${novelId}_chapter", 0),
            prefs.getInt("progress_${novelId}_position", 0)
        )
    }
}
