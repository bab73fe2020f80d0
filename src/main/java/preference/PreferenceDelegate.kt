package preference

import decode.ApiConfig
import kotlin.reflect.KProperty

/**
 * A value stored in MMKV under [key] (the property name when null), read and written through the
 * app's preference store (ApiConfig's getPreference/setPreference); [default] is returned when
 * nothing is stored.
 */
class PreferenceDelegate<T>(type: Class<T>, default: T?, kind: Int, key: String?) {
    /**
     * All four arguments go to ApiConfig, which does the actual reads and writes.
     */
    private val store = ApiConfig(type, default, kind, key)

    /**
     * The unchecked cast trusts the stored value to be of type T; a mismatch fails where the
     * caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = store.getPreference(thisRef, property) as T?

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        store.setPreference(thisRef, property, value)
    }
}
