/*
 * Claims only types whose raw class is a java.util.Collection and returns null for others, so Gson
 * tries its other factories. For collections it wraps the next adapter in ApiResponseTypeAdapter's
 * kind 2 mode, which reads JSON null as an empty collection.
 */
package app.auth

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class CollectionTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val type = typeToken.type
        val rawType = typeToken.rawType
        if (!MutableCollection::class.java.isAssignableFrom(rawType)) {
            return null
        }
        val delegate =
            gson.getDelegateAdapter(this, typeToken) as TypeAdapter<Any?>
        return ApiResponseTypeAdapter(delegate, this, rawType) as TypeAdapter<T>
    }
}
