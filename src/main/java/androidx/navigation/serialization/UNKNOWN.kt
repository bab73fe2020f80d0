/*
 * Defines a String navigation type that stores nothing: get always yields null, put does nothing,
 * any parsed text becomes the string "null", and its name is "unknown".
 */
package androidx.navigation.serialization

import android.os.Bundle
import androidx.navigation.OpenNavType

object UNKNOWN : OpenNavType<String>(false) {
    override fun getName(): String = "unknown"
    override fun get(bundle: Bundle, key: String): String? = null
    override fun parseValue(value: String): String = "null"
    override fun put(bundle: Bundle, key: String, value: String?) {}
}
