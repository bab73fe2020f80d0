/*
 * A singleton wraps the default MMKV instance with typed put and get calls. The instance is
 * created lazily on first use, so MMKV must already be initialized by then. Each put overload
 * picks the matching MMKV encode overload from the Kotlin type of the value. Each getter returns
 * its default when the key is absent. Parcelable values go through reified inline functions, which
 * supply the class MMKV needs to rebuild them.
 */
package com.yq0101.yqmvvm.ext.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVCache {
    // The default instance, the same one the app's MMKVDefaultHolder hands out.
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    /**
     * This is public because the public inline Parcelable functions are expanded at call sites and
     * cannot reach the private mmkv.
     */
    fun getKv(): MMKV = mmkv
    /** —— 工具方法 —— */
    fun contains(key: String) = getKv().contains(key)
    fun remove(key: String) = getKv().removeValueForKey(key)
    fun clearAll() = getKv().clearAll()

    /** —— 存储 —— */
    fun put(key: String, value: Boolean) = getKv().encode(key, value)
    fun put(key: String, value: Int) = getKv().encode(key, value)
    fun put(key: String, value: Long) = getKv().encode(key, value)
    fun put(key: String, value: Float) = getKv().encode(key, value)
    fun put(key: String, value: Double) = getKv().encode(key, value)
    fun put(key: String, value: String) = getKv().encode(key, value)
    fun put(key: String, value: ByteArray) = getKv().encode(key, value)
    fun putStringSet(key: String, value: Set<String>?) = getKv().encode(key, value)

    /** —— 读取（非空，带默认值） —— */
    fun getBoolean(key: String, defaultValue: Boolean = false) = getKv().decodeBool(key, defaultValue)
    fun getInt(key: String, defaultValue: Int = 0) = getKv().decodeInt(key, defaultValue)
    fun getLong(key: String, defaultValue: Long = 0L) = getKv().decodeLong(key, defaultValue)
    fun getFloat(key: String, defaultValue: Float = 0f) = getKv().decodeFloat(key, defaultValue)
    fun getDouble(key: String, defaultValue: Double = 0.0) = getKv().decodeDouble(key, defaultValue)
    fun getString(key: String, defaultValue: String? = null): String? = getKv().decodeString(key, defaultValue)
    fun getBytes(key: String, defaultValue: ByteArray? = null): ByteArray? = getKv().decodeBytes(key, defaultValue)
    fun getStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? = getKv().decodeStringSet(key, defaultValue)

    /** —— Parcelable 泛型（可空） —— */
    inline fun <reified T : Parcelable> putParcelable(key: String, value: T?): Boolean {
        // A null value deletes the key and reports true, so a later getParcelable returns its
        // default.
        return if (value == null) {
            getKv().removeValueForKey(key); true
        } else {
            getKv().encode(key, value)
        }
    }

    inline fun <reified T : Parcelable> getParcelable(key: String, defaultValue: T? = null): T? {
        // The reified T supplies T::class.java, the class MMKV uses to recreate the stored object.
        return getKv().decodeParcelable(key, T::class.java, defaultValue)
    }
}
