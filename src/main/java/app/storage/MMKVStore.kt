package app.storage

import app.ext.MMKVDefaultHolder
import com.tencent.mmkv.MMKV

/**
 * Access to the app's default MMKV key-value store, the same instance the rest of the app writes
 * through [MMKVDefaultHolder].
 */
object MMKVStore {
    /**
     * Returns the shared instance, so writes made here are seen across the app.
     */
    @JvmStatic
    fun get(): MMKV = MMKVDefaultHolder.getMmkv()
}
