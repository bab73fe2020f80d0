package app.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A field whose value comes from [initializer] on the first read (unless it was set before) and is
 * kept afterwards; setting replaces it. Reads and writes are synchronized, so the initializer runs
 * at most once.
 */
class ExtField<T>(
    private val initializer: () -> Any?,
    private val flags: Int,
) : ReadWriteProperty<Any?, T> {
    private var initialized = false
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A flag is used instead of a null check, so an initializer that returns null still runs
        // only once.
        if (!initialized) {
            value = initializer()
            initialized = true
        }
        return value as T
    }

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        // Setting the value before the first read means the initializer never runs.
        initialized = true
    }
}
