package com.yq0101.yqmvvm.ext.util.intent

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Puts each pair as an extra of the matching type; null values are put as null strings.
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((key, value) in params) {
        // Order matters. String comes before CharSequence, Bundle before Parcelable, and
        // Parcelable before Serializable, so a value that is both goes in as Parcelable.
        when (value) {
            // The cast selects the String overload; a null value reads back as null from
            // getStringExtra.
            null -> putExtra(key, null as String?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is String -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is Array<*> -> putExtra(key, value as Serializable)
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
    return this
}

/**
 * Fragment property read once from the fragment (usually its arguments) by [initializer]; it can
 * be reassigned afterwards.
 */
fun <T> lazyField(initializer: (Fragment?, KProperty<*>) -> T): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        // A separate flag, so an initializer that returns null is not run again.
        private var initialized = false
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            if (!initialized) {
                // Runs on first read, so the first read must come after the fragment's arguments
                // are set.
                value = initializer(thisRef, property)
                initialized = true
            }
            // Holds null when T is nullable and nothing was produced.
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
            // A set before any read means the initializer never runs.
            initialized = true
        }
    }
