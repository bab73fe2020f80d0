/*
 * Wraps Gson's next adapter for every requested type in kind 0 of AtomicLongTypeAdapter, so JSON
 * null is read and written without reaching that adapter.
 */
package app.auth

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class AtomicLongTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val delegate =
            gson.getDelegateAdapter(this, type) as TypeAdapter<Any?>
        return AtomicLongTypeAdapter(delegate, 0) as TypeAdapter<T>
    }
}
