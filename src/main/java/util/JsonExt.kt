package util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Shared Gson for [fromJson]. */
@PublishedApi
internal val jsonGson: Gson by lazy { Gson() }

/**
 * Parses this JSON text as a [T] (generic types such as ArrayList<Bean> keep their element
 * type); gives null for empty text. Malformed JSON throws JsonSyntaxException.
 */
inline fun <reified T> String.fromJson(): T? {
    // Only empty text gives null; blank text is still passed to Gson.
    if (isEmpty()) return null
    // The anonymous TypeToken captures T's full generic type, so element types such as Bean in
    // ArrayList<Bean> are kept.
    return jsonGson.fromJson<T>(this, object : TypeToken<T>() {}.type)
}
