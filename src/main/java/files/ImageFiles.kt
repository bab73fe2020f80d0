package files

import appcontext.AppContext
import java.io.File
import java.security.MessageDigest

/**
 * Where downloaded images are kept: one file per URL in the app's cache ("share_images"), named
 * by the URL's MD5 with the URL's image extension (".jpg" when it has none).
 */
object ImageFiles {
    @JvmStatic
    fun pathForUrl(url: String): String {
        val context = AppContext.get()
        // Prefers the external cache and falls back to internal storage when it is unavailable.
        val dir = File(context.externalCacheDir ?: context.cacheDir, "share_images")
        if (!dir.isDirectory) dir.mkdirs()
        // The hash covers the full URL, query included, so each URL maps to one stable name.
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray(Charsets.UTF_8))
        val name = digest.joinToString("") { "%02x".format(it) }
        // The query is dropped before the extension is taken: "x/p.PNG?w=1" gives "png".
        val path = url.substringBefore('?').substringAfterLast('/')
        val ext = path.substringAfterLast('.', "").lowercase()
            .takeIf { it in setOf("jpg", "jpeg", "png", "webp", "gif") } ?: "jpg"
        return File(dir, "$name.$ext").absolutePath
    }
}
