package com.yq0101.android.app.core.net

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 过滤空值: when a JSON object is read, its members whose value is JSON null are dropped before
 * the next adapter sees it, so such fields keep the values the object was created with instead of
 * being set to null. Nested objects pass through this factory again. Writing is unchanged.
 */
class NullSkipTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // JsonElement values are kept as they are, nulls included.
        if (JsonElement::class.java.isAssignableFrom(type.rawType)) {
            // Returning null lets Gson try the next factory for this type.
            return null
        }
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
        // without it.
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                // Arrays, primitives and null are read straight through.
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    return delegate.read(reader)
                }
                val tree = elementAdapter.read(reader).asJsonObject
                // Keys are collected first, since removing from the object while iterating its
                // entrySet fails.
                val nullKeys = tree.entrySet().filter { it.value.isJsonNull }.map { it.key }
                nullKeys.forEach { tree.remove(it) }
                return delegate.fromJsonTree(tree)
            }
        }
    }
}
