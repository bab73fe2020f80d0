package com.yq0101.android.ireader.widget.page

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContext

/**
 * The novel reader's settings (page style, night mode, text size, page mode, brightness), kept in
 * the "read_setting" SharedPreferences file. One instance: [getInstance].
 */
class ReadSettingManager private constructor() {
    /**
     * Setters use apply(): the in-memory value changes at once and the disk write happens later,
     * so a read right after a set sees the new value.
     */
    private val prefs: SharedPreferences =
        AppContext.app.getSharedPreferences("read_setting", Context.MODE_PRIVATE)

    /** Page colours used outside night mode. */
    var pageStyle: PageStyle
        get() = PageStyle.values().getOrNull(prefs.getInt(SHARED_READ_BG, 0))?.takeIf { it != PageStyle.NIGHT }
            ?: PageStyle.BG_0
        set(value) = prefs.edit().putInt(SHARED_READ_BG, value.ordinal).apply()

    /**
     * pageStyle's getter never yields NIGHT, so night mode lives only in this flag. Switching it
     * leaves the saved day style as it was.
     */
    var isNightMode: Boolean
        get() = prefs.getBoolean(SHARED_NIGHT_MODE, false)
        set(value) = prefs.edit().putBoolean(SHARED_NIGHT_MODE, value).apply()

    /** Body text size in px; 0 until set, see [textSizeOr]. */
    var textSize: Int
        get() = prefs.getInt(SHARED_READ_TEXT_SIZE, 0)
        set(value) = prefs.edit().putInt(SHARED_READ_TEXT_SIZE, value).apply()

    /** True while the text size is the default one. */
    var isDefaultTextSize: Boolean
        get() = prefs.getBoolean(SHARED_READ_IS_TEXT_DEFAULT, true)
        set(value) = prefs.edit().putBoolean(SHARED_READ_IS_TEXT_DEFAULT, value).apply()

    /**
     * Stored by ordinal. A missing or out-of-range value gives SLIDE.
     */
    var pageMode: PageMode
        get() = PageMode.values().getOrNull(prefs.getInt(SHARED_READ_PAGE_MODE, PageMode.SLIDE.ordinal)) ?: PageMode.SLIDE
        set(value) = prefs.edit().putInt(SHARED_READ_PAGE_MODE, value.ordinal).apply()

    /** Window brightness 0..255 used when not following the system. */
    var brightness: Int
        get() = prefs.getInt(SHARED_READ_BRIGHTNESS, 40)
        set(value) = prefs.edit().putInt(SHARED_READ_BRIGHTNESS, value).apply()

    /** True when the reader's brightness follows the system. */
    var isBrightnessAuto: Boolean
        get() = prefs.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, true)
        set(value) = prefs.edit().putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, value).apply()

    /** The saved text size, or [default] when none was saved or the default size is chosen. */
    fun textSizeOr(default: Int): Int {
        val size = textSize
        // size <= 0 covers the unset 0. For example, with the flag false and 48 saved this gives
        // 48; with the flag true it gives default whatever is saved.
        return if (isDefaultTextSize || size <= 0) default else size
    }

    /**
     * These strings are the keys in the preferences file, so renaming one loses the saved value.
     */
    companion object {
        const val SHARED_READ_BG = "shared_read_bg"
        const val SHARED_READ_BRIGHTNESS = "shared_read_brightness"
        const val SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto"
        const val SHARED_READ_TEXT_SIZE = "shared_read_text_size"
        const val SHARED_READ_IS_TEXT_DEFAULT = "shared_read_text_default"
        const val SHARED_READ_PAGE_MODE = "shared_read_mode"
        const val SHARED_NIGHT_MODE = "shared_night_mode"

        @Volatile
        private var instance: ReadSettingManager? = null

        @JvmStatic
        fun getInstance(): ReadSettingManager =
            instance ?: synchronized(this) { instance ?: ReadSettingManager().also { instance = it } }
    }
}
