package app.ext

import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Cache(
    val default: Serializable
) : ReadWriteProperty<Any?, Any> {
    /**
     * The property name is the storage key, so renaming a delegated property loses its stored
     * value.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        val key = property.name
        // The branch is chosen by the type of the default, not the declared property type, so the
        // default fixes how the key is read.
        return when (default) {
            is Boolean -> MMKVInstanceHolder.getMmkv().b(key, default)
            is Int -> MMKVInstanceHolder.getMmkv().f(default, key)
            is Long -> MMKVInstanceHolder.getMmkv().g(default, key)
            is Float -> MMKVInstanceHolder.getMmkv().e(key, default)
            is Double -> MMKVInstanceHolder.getMmkv().d(key, default)
            is String -> MMKVInstanceHolder.getMmkv().j(key, default)
            is ByteArray -> MMKVInstanceHolder.getMmkv().c(key, default)
            is Set<*> -> MMKVInstanceHolder.getMmkv().k(key, default as Set<String>)
            is Parcelable -> MMKVInstanceHolder.getMmkv().h(key, default.javaClass, default as Parcelable)
            else -> throw IllegalArgumentException("Unsupported type: ${default.javaClass}")
        }
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        val key = property.name
        // Writes branch on the runtime type of the new value, which should match the default's
        // type or a later read may use another branch.
        when (value) {
            is Boolean -> MMKVInstanceHolder.getMmkv().v(key, value)
            is Int -> MMKVInstanceHolder.getMmkv().s(value, key)
            is Long -> MMKVInstanceHolder.getMmkv().t(value, key)
            is Float -> MMKVInstanceHolder.getMmkv().o(key, value)
            is Double -> MMKVInstanceHolder.getMmkv().n(key, value)
            is String -> MMKVInstanceHolder.getMmkv().u(key, value)
            is ByteArray -> MMKVInstanceHolder.getMmkv().r(key, value)
            is Set<*> -> MMKVInstanceHolder.getMmkv().q(key, value as Set<String>)
            is Parcelable -> MMKVInstanceHolder.getMmkv().p(key, value)
            else -> throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
        }
    }
}
