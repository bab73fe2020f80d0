// Stand-in for the captcha demo's AESUtil (com.example.verificationcodedemo), which no package registry serves.
package com.example.verificationcodedemo.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES helper of the block-puzzle captcha protocol: AES/ECB/PKCS5Padding keyed with the UTF-8
 * bytes of the captcha's secret key, output Base64 without line breaks.
 */
object AESUtil {
    @JvmStatic
    fun encode(content: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        val encrypted = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
