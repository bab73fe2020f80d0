package com.yq0101.yqmvvm.ext.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property kept in the app's key-value store as JSON (key: [key], or the property name); reading
 * gives null when nothing is stored, setting null removes the entry.
 */
inline fun <reified T> CacheNullable(key: String? = null): ReadWriteProperty<Any?, T?> =
    NullableCacheProperty(key, object : TypeToken<T>() {}.type)

/** Storage behind [CacheNullable]. */
class NullableCacheProperty<T>(private val key: String?, private val type: Type) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // A missing key reads as null without any parsing.
        val json = MMKVCache.getString(key ?: property.name) ?: return null
        return try {
            // The type comes from the reified TypeToken, so generic types such as List<User> keep
            // their element type.
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            // Stored JSON that no longer parses as the type reads as null; the entry itself stays
            // in the store.
            logE("cache ${key ?: property.name} unreadable: ${e.message}")
            null
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val name = key ?: property.name
        if (value == null) {
            // Removing, rather than storing JSON null, makes the next read return null directly.
            MMKVCache.remove(name)
        } else {
            MMKVCache.put(name, gson.toJson(value, type))
        }
    }

    private companion object {
        /**
         * One Gson instance serves every cached property.
         */
        val gson = Gson()
    }
}
