package disk

import java.io.File
import java.security.MessageDigest

/**
 * [DiskCache] keeping one file per key in [directory]; file names are the SHA-256 of the key.
 */
class FileDiskCache(private val directory: File) : DiskCache {

    @Synchronized
    override fun get(key: String): File? {
        val file = fileFor(key)
        return if (file.isFile) file else null
    }

    @Synchronized
    override fun put(key: String, writer: (File) -> Boolean) {
        val target = fileFor(key)
        // An existing entry is kept, so put never overwrites a cached file.
        if (target.isFile) return
        if (!directory.isDirectory && !directory.mkdirs()) return
        // Writing to a temp file means a half-written entry never appears under the real name.
        val temp = File(directory, target.name + ".tmp")
        try {
            if (writer(temp)) {
                // When the rename fails, the data is copied instead.
                if (!temp.renameTo(target)) temp.copyTo(target, overwrite = true)
            }
        } finally {
            // Removes the temp file whether the write succeeded, failed or threw.
            temp.delete()
        }
    }

    @Synchronized
    override fun delete(key: String) {
        fileFor(key).delete()
    }

    @Synchronized
    override fun clear() {
        directory.listFiles()?.forEach { it.delete() }
    }

    private fun fileFor(key: String): File {
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        // 64 hex digits plus ".0", so any key maps to a valid file name.
        val name = digest.joinToString("") { "%02x".format(it) } + ".0"
        return File(directory, name)
    }
}
