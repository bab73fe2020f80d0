// Stands in for Tencent MMKV (com.tencent.mmkv.MMKV), whose native store can't load on a JVM:
// a key-value store kept in memory and persisted to a file under the context's files dir.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * One named store. Values live in a map and every change rewrites the store's file
 * (`<filesDir>/mmkv/<id>`), so they survive a restart. Parcelables are kept as marshalled bytes.
 * Like the real MMKV it is also a [SharedPreferences] and its own [SharedPreferences.Editor]
 * (edits apply at once).
 */
class MMKV private constructor(val mmapID: String, private val file: File?) :
    SharedPreferences, SharedPreferences.Editor {

    private val values = HashMap<String, Any>()

    init {
        load()
    }

    @Suppress("UNCHECKED_CAST")
    private fun load() {
        val f = file ?: return
        if (!f.isFile) return
        try {
            ObjectInputStream(FileInputStream(f)).use { input ->
                val stored = input.readObject() as? Map<String, Any> ?: return
                values.putAll(stored)
            }
        } catch (e: Exception) {
            android.util.Log.w(TAG, "could not read store $mmapID", e)
        }
    }

    private fun persist() {
        val f = file ?: return
        try {
            f.parentFile?.mkdirs()
            val tmp = File(f.path + ".tmp")
            ObjectOutputStream(FileOutputStream(tmp)).use { out -> out.writeObject(HashMap(values)) }
            if (!tmp.renameTo(f)) {
                tmp.copyTo(f, overwrite = true)
                tmp.delete()
            }
        } catch (e: Exception) {
            android.util.Log.w(TAG, "could not write store $mmapID", e)
        }
    }

    private fun store(key: String, value: Any?): Boolean {
        synchronized(values) {
            if (value == null) values.remove(key) else values[key] = value
            persist()
        }
        return true
    }

    private fun read(key: String): Any? = synchronized(values) { values[key] }

    // ---- encode ----

    fun encode(key: String, value: Boolean): Boolean = store(key, value)
    fun encode(key: String, value: Int): Boolean = store(key, value)
    fun encode(key: String, value: Long): Boolean = store(key, value)
    fun encode(key: String, value: Float): Boolean = store(key, value)
    fun encode(key: String, value: Double): Boolean = store(key, value)
    fun encode(key: String, value: String?): Boolean = store(key, value)
    fun encode(key: String, value: ByteArray?): Boolean = store(key, value?.copyOf())
    fun encode(key: String, value: Set<String>?): Boolean = store(key, value?.let { HashSet(it) })
    fun encode(key: String, value: Parcelable?): Boolean = store(key, value?.let { marshall(it) })

    // ---- decode ----

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = read(key) as? Boolean ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int = 0): Int = read(key) as? Int ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = read(key) as? Long ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float = read(key) as? Float ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double = 0.0): Double = read(key) as? Double ?: defaultValue
    fun decodeString(key: String, defaultValue: String? = null): String? = read(key) as? String ?: defaultValue
    fun decodeBytes(key: String, defaultValue: ByteArray? = null): ByteArray? =
        (read(key) as? ByteArray)?.copyOf() ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun decodeStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? =
        (read(key) as? Set<String>)?.let { HashSet(it) } ?: defaultValue

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T? = null): T? {
        val bytes = read(key) as? ByteArray ?: return defaultValue
        return unmarshall(bytes, tClass) ?: defaultValue
    }

    // ---- keys ----

    fun containsKey(key: String): Boolean = read(key) != null
    override fun contains(key: String?): Boolean = containsKey(key.orEmpty())

    fun removeValueForKey(key: String) {
        store(key, null)
    }

    fun allKeys(): Array<String> = synchronized(values) { values.keys.toTypedArray() }

    fun clearAll() {
        synchronized(values) {
            values.clear()
            persist()
        }
    }

    // ---- SharedPreferences ----

    override fun getAll(): MutableMap<String, *> = synchronized(values) { HashMap(values) }
    override fun getString(key: String?, defValue: String?): String? = decodeString(key.orEmpty(), defValue)

    /** The string under [key], or null. */
    fun getString(key: String): String? = decodeString(key, null)

    override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? = decodeStringSet(key.orEmpty(), defValues)
    override fun getInt(key: String?, defValue: Int): Int = decodeInt(key.orEmpty(), defValue)
    override fun getLong(key: String?, defValue: Long): Long = decodeLong(key.orEmpty(), defValue)
    override fun getFloat(key: String?, defValue: Float): Float = decodeFloat(key.orEmpty(), defValue)
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = decodeBool(key.orEmpty(), defValue)
    fun getDouble(key: String?, defValue: Double): Double = decodeDouble(key.orEmpty(), defValue)
    fun getBytes(key: String?, defValue: ByteArray?): ByteArray? = decodeBytes(key.orEmpty(), defValue)
    @Suppress("UNCHECKED_CAST")
    fun getParcelable(key: String?, tClass: Class<*>, defValue: Parcelable?): Parcelable? =
        decodeParcelable(key.orEmpty(), tClass as Class<Parcelable>, defValue)

    /** Int read with the default first, the order some callers use. */
    fun getInt(defValue: Int, key: String?): Int = decodeInt(key.orEmpty(), defValue)

    /** Long read with the default first, the order some callers use. */
    fun getLong(defValue: Long, key: String?): Long = decodeLong(key.orEmpty(), defValue)

    override fun edit(): SharedPreferences.Editor = this

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        throw UnsupportedOperationException("Not support registerOnSharedPreferenceChangeListener")
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        throw UnsupportedOperationException("Not support unregisterOnSharedPreferenceChangeListener")
    }

    // ---- SharedPreferences.Editor (applied at once) ----

    override fun putString(key: String?, value: String?): SharedPreferences.Editor = apply { encode(key.orEmpty(), value) }
    override fun putStringSet(key: String?, values: Set<String>?): SharedPreferences.Editor = apply { encode(key.orEmpty(), values) }
    override fun putInt(key: String?, value: Int): SharedPreferences.Editor = apply { encode(key.orEmpty(), value) }
    override fun putLong(key: String?, value: Long): SharedPreferences.Editor = apply { encode(key.orEmpty(), value) }
    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = apply { encode(key.orEmpty(), value) }
    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = apply { encode(key.orEmpty(), value) }
    fun putDouble(key: String, value: Double): SharedPreferences.Editor = apply { encode(key, value) }
    fun putBytes(key: String, value: ByteArray?): SharedPreferences.Editor = apply { encode(key, value) }
    fun putParcelable(key: String, value: Parcelable?): SharedPreferences.Editor = apply { encode(key, value) }

    /** Int write with the value first, the order some callers use. */
    fun putInt(value: Int, key: String?): SharedPreferences.Editor = apply { encode(key.orEmpty(), value) }

    /** Long write with the value first, the order some callers use. */
    fun putLong(value: Long, key: String?): SharedPreferences.Editor = apply { encode(key.orEmpty(), value) }

    /** Stores a Boolean under [key]. */
    fun put(key: String, value: Boolean): Boolean = encode(key, value)

    /** Stores a String under [key]. */
    fun put(key: String, value: String?): Boolean = encode(key, value)

    override fun remove(key: String?): SharedPreferences.Editor = apply { removeValueForKey(key.orEmpty()) }
    override fun clear(): SharedPreferences.Editor = apply { clearAll() }
    override fun commit(): Boolean = true
    override fun apply() {}

    private fun marshall(value: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> unmarshall(bytes: ByteArray, tClass: Class<T>): T? {
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            android.util.Log.w(TAG, "could not read ${tClass.name}", e)
            null
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        private const val TAG = "MMKV"
        private const val DEFAULT_ID = "mmkv.default"

        /** 1: the store is used by this process only. */
        const val SINGLE_PROCESS_MODE = 1

        /** 2: the store may be shared between processes. */
        const val MULTI_PROCESS_MODE = 2

        private var rootDir: String? = null
        private val stores = HashMap<String, MMKV>()

        /** Sets the store directory to `<filesDir>/mmkv`; returns that directory. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            rootDir = dir.absolutePath
            return dir.absolutePath
        }

        /** The store directory, or null before [initialize]. */
        @JvmStatic
        fun getRootDir(): String? = rootDir

        /** The store named [mmapID]. */
        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(mmapID: String, mode: Int = SINGLE_PROCESS_MODE): MMKV {
            val root = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return synchronized(stores) {
                stores.getOrPut(mmapID) { MMKV(mmapID, File(root, mmapID)) }
            }
        }

        /** The default store. */
        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)
    }
}
