package com.yq0101.android.ireader.widget.manga

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContext

/**
 * Manga reader preferences, kept in the "manga_reader" SharedPreferences file. JSON-valued
 * entries ([mangaColorFilter], [mangaFooterConfig]) are parsed by the reader and may be empty.
 */
object AppConfig {
    /**
     * Lazy, so AppContext.app is only read on first access, not when the object is initialised.
     */
    private val prefs: SharedPreferences by lazy {
        AppContext.app.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
    }

    /** JSON of a MangaColorFilterConfig; empty means no filter. */
    var mangaColorFilter: String
        get() = prefs.getString("mangaColorFilter", "") ?: ""
        set(value) = prefs.edit().putString("mangaColorFilter", value).apply()

    /** JSON of a MangaFooterConfig; empty means the default footer. */
    var mangaFooterConfig: String
        get() = prefs.getString("mangaFooterConfig", "") ?: ""
        set(value) = prefs.edit().putString("mangaFooterConfig", value).apply()

    /** Draws pages in black and white only, for e-ink screens. */
    var enableMangaEInk: Boolean
        get() = prefs.getBoolean("enableMangaEInk", false)
        set(value) = prefs.edit().putBoolean("enableMangaEInk", value).apply()

    /** Grey level (0..255) above which a pixel turns white in e-ink mode. */
    var mangaEInkThreshold: Int
        get() = prefs.getInt("mangaEInkThreshold", 150)
        set(value) = prefs.edit().putInt("mangaEInkThreshold", value).apply()

    /** Draws pages in greyscale. */
    var enableMangaGray: Boolean
        get() = prefs.getBoolean("enableMangaGray", false)
        set(value) = prefs.edit().putBoolean("enableMangaGray", value).apply()

    /** Turns off pinch zoom on the webtoon list. */
    var disableMangaScale: Boolean
        get() = prefs.getBoolean("disableMangaScale", false)
        set(value) = prefs.edit().putBoolean("disableMangaScale", value).apply()

    /** How many pages ahead the reader preloads. */
    var mangaPreDownloadNum: Int
        get() = prefs.getInt("mangaPreDownloadNum", 10)
        set(value) = prefs.edit().putInt("mangaPreDownloadNum", value).apply()

    /** E-ink device mode: menus open and close without animation. */
    var isEInkMode: Boolean
        get() = prefs.getBoolean("isEInkMode", false)
        set(value) = prefs.edit().putBoolean("isEInkMode", value).apply()
}
