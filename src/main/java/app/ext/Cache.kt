/*
 * Backs delegated properties with MMKV storage keyed by the property's name. Reads pick a decode
 * call from the runtime type of the default, and writes pick an encode call from the runtime type
 * of the new value. Each access fetches the store again through MMKVInstanceHolder.getMmkv(), so
 * that holder must be ready before any property is touched.
 */
package app.ext

import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The default fixes the type read back, so `var count by Cache(0)` decodes an Int and yields 0
 * until something is stored under "count".
 */
class Cache(
    val default: Serializable
) : ReadWriteProperty<Any?, Any> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        // Two delegated properties with the same name share one stored entry, whichever class
        // declares them.
        val key = property.name
        // A Set default is cast to Set<String> without checking its elements, and a default of any
        // other type throws IllegalArgumentException.
        return when (default) {
            is Boolean -> MMKVInstanceHolder.getMmkv().decodeBool(key, default)
            is Int -> MMKVInstanceHolder.getMmkv().decodeInt(key, default)
            is Long -> MMKVInstanceHolder.getMmkv().decodeLong(key, default)
            is Float -> MMKVInstanceHolder.getMmkv().decodeFloat(key, default)
            is Double -> MMKVInstanceHolder.getMmkv().decodeDouble(key, default)
            is String -> MMKVInstanceHolder.getMmkv().decodeString(key, default)
            is ByteArray -> MMKVInstanceHolder.getMmkv().decodeBytes(key, default)
            is Set<*> -> MMKVInstanceHolder.getMmkv().decodeStringSet(key, default as Set<String>)
            is Parcelable -> MMKVInstanceHolder.getMmkv().decodeParcelable(key, default.javaClass, default as Parcelable)
            else -> throw IllegalArgumentException("Unsupported type: ${default.javaClass}")
        } ?: default // a stored null reads as the default
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        val key = property.name
        // A value of a type outside these branches throws IllegalArgumentException, and nothing is
        // stored.
        when (value) {
            is Boolean -> MMKVInstanceHolder.getMmkv().encode(key, value)
            is Int -> MMKVInstanceHolder.getMmkv().encode(key, value)
            is Long -> MMKVInstanceHolder.getMmkv().encode(key, value)
            is Float -> MMKVInstanceHolder.getMmkv().encode(key, value)
            is Double -> MMKVInstanceHolder.getMmkv().encode(key, value)
            is String -> MMKVInstanceHolder.getMmkv().encode(key, value)
            is ByteArray -> MMKVInstanceHolder.getMmkv().encode(key, value)
            is Set<*> -> MMKVInstanceHolder.getMmkv().encode(key, value as Set<String>)
            is Parcelable -> MMKVInstanceHolder.getMmkv().encode(key, value)
            else -> throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
        }
    }
}
