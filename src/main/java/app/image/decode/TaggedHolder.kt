package app.image.decode

import app.ext.MMKVDefaultHolder
import com.google.gson.Gson
import valueholders.CoverCallback
import kotlin.reflect.KProperty

/**
 * Two small jobs under one name:
 * - `TaggedHolder(SomeType::class.java)` is a property delegate that keeps the property's value in
 *   the default MMKV store as JSON, under the property's name (null removes it);
 * - `TaggedHolder("ClassName")` builds a `ClassName{value, name=value}` string: entries are
 *   chained from [head], [tertiary] is the last one.
 */
class TaggedHolder private constructor(
    private val type: Class<*>?,
    private val className: String?,
) {
    constructor(type: Class<*>) : this(type, null)

    constructor(className: String) : this(null, className)

    /** First entry of the toString chain (holds nothing itself). */
    @JvmField
    val head = CoverCallback(0, false)

    /** Last entry of the toString chain. */
    @JvmField
    var tertiary: Any? = head

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T? {
        // A missing key returns null without calling Gson.
        val json = MMKVDefaultHolder.getMmkv().decodeString(property.name, null) ?: return null
        return try {
            // Stored JSON that no longer fits type reads as null instead of throwing.
            GSON.fromJson(json, type) as T?
        } catch (e: Exception) {
            null
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val mmkv = MMKVDefaultHolder.getMmkv()
        if (value == null) {
            mmkv.removeValueForKey(property.name)
        } else {
            mmkv.encode(property.name, GSON.toJson(value))
        }
    }

    override fun toString(): String {
        // Delegate instances have no class name and keep Object's toString.
        val name = className ?: return super.toString()
        val out = StringBuilder(32).append(name).append('{')
        var separator = ""
        var entry = head.next
        while (entry != null) {
            out.append(separator)
            separator = ", "
            // An entry without a name shows only its value.
            entry.name?.let { out.append(it).append('=') }
            val value = entry.value
            if (value != null && value.javaClass.isArray) {
                // Wrapping the array lets deepToString print nested arrays; the outer brackets are
                // then cut off.
                val text = java.util.Arrays.deepToString(arrayOf(value))
                out.append(text, 1, text.length - 1)
            } else {
                out.append(value)
            }
            entry = entry.next
        }
        return out.append('}').toString()
    }

    private companion object {
        val GSON = Gson()
    }
}
