package cache

import java.security.MessageDigest

/**
 * Storage key for [raw] (e.g. user id + content id): its MD5 in hex, so any text becomes a
 * short, safe key.
 */
fun cacheKeyOf(raw: String): String {
    val digest = MessageDigest.getInstance("MD5").digest(raw.toByteArray())
    // Each byte gives two lowercase hex digits: a 32-character key.
    return digest.joinToString("") { "%02x".format(it) }
}
