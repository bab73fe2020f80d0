package app.ext

import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Typed form of [Cache]: a property stored in MMKV under its own name, read back as [T]. [default]
 * (which must be one of the types Cache stores) is returned while nothing is stored.
 */
class CacheDelegate<T : Any>(default: T) : ReadWriteProperty<Any?, T> {
    /**
     * default must be Serializable, or this cast throws when the delegate is built.
     */
    private val cache = Cache(default as Serializable)

    /**
     * Unchecked cast: a stored value of another type fails where the caller uses it, not here.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        cache.getValue(thisRef, property) as T

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cache.setValue(thisRef, property, value)
    }
}
